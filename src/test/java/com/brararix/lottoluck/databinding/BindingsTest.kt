/*
 * Inflates every binding class found as a source file under the main databinding folder, with the
 * app theme so themed attributes resolve. Class names come from file names with the .java suffix
 * removed, so a new binding is covered without editing the test.
 */
package com.brararix.lottoluck.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.brararix.lottoluck.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** Each binding class inflates its layout; bind throws when a view it needs is missing. */
    @Test
    fun everyBindingFindsAllItsViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val names = File("src/main/java/com/brararix/lottoluck/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in names) {
            val type = Class.forName("com.brararix.lottoluck.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }
}
