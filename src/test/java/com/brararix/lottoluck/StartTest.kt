/*
 * Launches the app and checks the first screen: the system spinner offers Eurolotto, and a new
 * install is unpurchased with ten demo coins.
 */
package com.brararix.lottoluck

import android.widget.Spinner
import com.brararix.lottoluck.preferences.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherReachesTheMainScreenUnpurchased() {
        val main = startApp()
        val spinner = main.findViewById<Spinner>(R.id.lottosystemspinner)
        // Reads every adapter entry, including the prompt row, so a failed assertion prints the
        // whole list.
        val entries = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) }
        assertTrue(entries.toString(), "Eurolotto" in entries)
        val prefs = Prefs(main)
        assertFalse(prefs.isPurchased)
        assertEquals(10, prefs.demoAppCount)
    }
}
