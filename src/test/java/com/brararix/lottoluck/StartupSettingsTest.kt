/*
 * Checks behaviour that depends on a process start: when the rating prompt appears, that no update
 * screen appears, and which night mode the settings keys choose. A new process is imitated by
 * clearing static state through reflection and then calling startApp. The rating library's config
 * is cleared this way, as is AppCompat's set of live delegates, and Application.onCreate is run
 * again before the launch. The @After hook restores follow-system night mode so later test classes
 * in the same JVM start from the default.
 */
package com.brararix.lottoluck

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.brararix.lottoluck.addedit.ActivityLottoSystemsMain
import com.brararix.lottoluck.addedit.AddEditLottoActivity
import com.brararix.lottoluck.utilskotlin.NightModeTools
import com.kobakei.ratethisapp.RateThisApp
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupSettingsTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Writes the settings screen's keys, then runs the Application's onCreate again, as a new
     * process would after the settings changed. Activities that earlier tests in this JVM left
     * open are forgotten first: a new default night mode would recreate them.
     */
    private fun startWithSettings(night: Boolean, automatic: Boolean): MainActivity {
        // The field is private and static, so reflection opens it and get(null) reads the static
        // value.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        // commit writes synchronously, so both keys are stored before onCreate reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("night_day_mode", night).putBoolean("automatic_dark_mode", automatic).commit()
        (context as Application).onCreate()
        return startApp()
    }

    /** Each launch is a new process: the rating library holds no criteria until the app sets them. */
    private fun coldStart() {
        // set(null, null): the first null is the receiver of a static field, the second the new
        // value.
        RateThisApp::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        startApp()
    }

    /**
     * True only for a showing AlertDialog whose message contains "rate"; a null anywhere in the
     * safe-call chain compares unequal to true and gives false.
     */
    private fun rateDialogShown() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.contains("rate") == true

    /**
     * Colour of one drop-down row: position 0 is the prompt row, 1 the first system.
     */
    private fun promptColour(main: MainActivity, position: Int): Int {
        val spinner = main.findViewById<Spinner>(R.id.lottosystemspinner)
        return (spinner.adapter.getDropDownView(position, null, spinner) as TextView).currentTextColor
    }

    @Test
    fun rateDialogShowsAfterSevenDaysAndFiveLaunchesUntilAnswered() {
        // First launch, which lets the library store the install date that is backdated next.
        coldStart()
        // The first launch was eight days ago: the date the library stored then.
        context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
            .putLong("install_date", System.currentTimeMillis() - Duration.ofDays(8).toMillis()).commit()
        // Launches two to four: more than seven days have passed, but fewer than five launches, so
        // no prompt.
        repeat(3) {
            coldStart()
            assertFalse("launch ${it + 2}", rateDialogShown())
        }
        // Fifth launch: both criteria are met and the prompt shows.
        coldStart()
        assertTrue(rateDialogShown())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After the negative answer the sixth launch must show nothing.
        idle()
        coldStart()
        assertFalse(rateDialogShown())
    }

    @Test
    fun noUpdateOnOfferShowsNothingOnMainOrAddEdit() {
        // Walks main, then the systems list, then the add/edit screen; with no update on offer
        // none may start another screen or show a dialog.
        val main = startApp()
        main.findViewById<Button>(R.id.addButton).performClick()
        val systems = next(main, ActivityLottoSystemsMain::class.java)
        systems.findViewById<FloatingActionButton>(R.id.fab).performClick()
        val edit = next(systems, AddEditLottoActivity::class.java)
        idle()
        assertNull(shadowOf(edit).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun nightSettingStartsInNightAndAutomaticFollowsTheSystem() {
        // Night on, automatic off: night mode is forced and the prompt row is not drawn gray.
        var main = startWithSettings(night = true, automatic = false)
        assertTrue(NightModeTools.NightModeStatus(main))
        assertNotEquals(Color.GRAY, promptColour(main, 0))
        // Kept to prove that the day background differs.
        val nightBackground = (main.window.decorView.background as ColorDrawable).color

        // The next start is a new process: it begins with the system's (day) configuration.
        RuntimeEnvironment.setQualifiers("notnight")
        // Automatic on: the default becomes follow-system, so under "notnight" the app is in day
        // mode with a gray prompt row and black system rows.
        main = startWithSettings(night = false, automatic = true)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertFalse(NightModeTools.NightModeStatus(main))
        assertEquals(Color.GRAY, promptColour(main, 0))
        assertEquals(Color.BLACK, promptColour(main, 1))
        assertNotEquals(nightBackground, (main.window.decorView.background as ColorDrawable).color)

        // "+night" adds night to the current qualifiers; with automatic on, the next start follows
        // it into night mode.
        RuntimeEnvironment.setQualifiers("+night")
        assertTrue(NightModeTools.NightModeStatus(startWithSettings(night = false, automatic = true)))
    }
}
