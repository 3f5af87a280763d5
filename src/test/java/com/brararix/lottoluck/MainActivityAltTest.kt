/*
 * Drives MainActivityAlt, built directly rather than through Splash, where choosing a system fills
 * an editable form. The form holds the count spinner, the pool as "begin,end", the extra count
 * spinner and the extra pool. The tests check the extras that generate and stats put in the
 * started intent, the toast each wrong form value gives, and the up button of LocalBackupActivity.
 * The helpers are extension functions so each test reads as actions on the screen.
 */
package com.brararix.lottoluck

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.localbackup.LocalBackupActivity
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.statistics.ShowHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J23: the screens that the manifest declares but nothing starts. */
@RunWith(RobolectricTestRunner::class)
class MainActivityAltTest {

    private fun startAlt() = Robolectric.buildActivity(MainActivityAlt::class.java).setup().get()

    private fun MainActivityAlt.select(spinner: Int, position: Int) {
        findViewById<Spinner>(spinner).setSelection(position)
        idle()
    }

    private fun MainActivityAlt.text(id: Int) = findViewById<EditText>(id).text.toString()

    /**
     * Generate always shows the trial dialog first, and the form is checked only after it is
     * accepted. This is why the wrong-input toasts below follow this helper.
     */
    private fun MainActivityAlt.generateThroughTrial() {
        findViewById<Button>(R.id.generateButton).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun choosingASystemFillsTheFormAndGenerateOpensItsResultsBehindTheTrial() {
        val alt = startAlt()
        alt.select(R.id.lottosystemspinner, 1)
        assertEquals("5", alt.findViewById<Spinner>(R.id.lottospinner).selectedItem)
        assertEquals("1,50", alt.text(R.id.poolNumberTextField))
        assertEquals("2", alt.findViewById<Spinner>(R.id.extraNumberSpinner).selectedItem)
        assertEquals("1,12", alt.text(R.id.extraNumberTextField))

        alt.generateThroughTrial()
        // Accepting the trial spent one of the 10 coins.
        assertEquals(9, Prefs(alt).demoAppCount)
        val extras = next(alt, ResultsActivity::class.java).intent.extras!!
        // "1,50" splits into begin 1 and end 50, with 5 main and 2 extra numbers; the extra pool
        // goes on as the raw string.
        assertEquals(listOf(1, 1, 50, 5, 2), listOf("lottoid", "begin", "end", "numberscount", "numbersextra").map { extras.getInt(it) })
        assertEquals("1,12", extras.getString("extrapool"))
    }

    @Test
    fun statsOpensTheHistoryOfTheChosenSystem() {
        val alt = startAlt()
        alt.select(R.id.lottosystemspinner, 1)
        alt.findViewById<Button>(R.id.statsButton).performClick()
        val extras = next(alt, ShowHistoryActivity::class.java).intent.extras!!
        val keys = listOf("lottoid", "thenormalnumber", "theextranumber", "thenormalnumberrange", "theextranumberrange")
        // The two ranges are the pool ends, 50 and 12.
        assertEquals(listOf(1, 5, 2, 50, 12), keys.map { extras.getInt(it) })
    }

    @Test
    fun noSystemAnEmptyOrOneValuePoolOrNoCountGivesItsToast() {
        val alt = startAlt()
        alt.findViewById<Button>(R.id.generateButton).performClick()
        assertEquals(alt.getString(R.string.choose_a_lotto_system), ShadowToast.getTextOfLatestToast())

        alt.select(R.id.lottosystemspinner, 1)
        // An empty pool gives numbers_in_pool_text.
        alt.findViewById<EditText>(R.id.poolNumberTextField).setText("")
        alt.generateThroughTrial()
        assertEquals(alt.getString(R.string.numbers_in_pool_text), ShadowToast.getTextOfLatestToast())

        alt.findViewById<EditText>(R.id.poolNumberTextField).setText("1,50")
        // Count row 0 gives select_how_many_numbers.
        alt.select(R.id.lottospinner, 0)
        alt.generateThroughTrial()
        assertEquals(alt.getString(R.string.select_how_many_numbers), ShadowToast.getTextOfLatestToast())

        alt.select(R.id.lottospinner, 5)
        // A pool with one value, "49", is not a begin,end pair and gives enter_correct_number;
        // stats refuses it the same way.
        alt.findViewById<EditText>(R.id.poolNumberTextField).setText("49")
        alt.generateThroughTrial()
        assertEquals(alt.getString(R.string.enter_correct_number), ShadowToast.getTextOfLatestToast())
        // Cleared so the stats toast below cannot be the one left from generate.
        ShadowToast.reset()
        alt.findViewById<Button>(R.id.statsButton).performClick()
        assertEquals(alt.getString(R.string.enter_correct_number), ShadowToast.getTextOfLatestToast())
        // Neither generate nor stats started a screen for the wrong pool.
        assertNull(shadowOf(alt).nextStartedActivity)
    }

    @Test
    fun aOneValueExtraPoolLeavesTheExtraRowEmpty() {
        val alt = startAlt()
        alt.select(R.id.lottosystemspinner, 1)
        // A one-value extra pool keeps the 5 main numbers but gives the extra list no adapter at
        // all.
        alt.findViewById<EditText>(R.id.extraNumberTextField).setText("12")
        alt.generateThroughTrial()
        val results = next(alt, ResultsActivity::class.java)
        assertEquals(5, results.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        assertNull(results.findViewById<RecyclerView>(R.id.recyclerviewextranumbers).adapter)
    }

    @Test
    fun localBackupOpensWithItsToolbarAndUpClosesIt() {
        val backup = Robolectric.buildActivity(LocalBackupActivity::class.java).setup().get()
        val bar = backup.supportActionBar!!
        // The toolbar shows the up arrow, and pressing it finishes the screen.
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertTrue(shadowOf(backup).clickMenuItem(android.R.id.home))
        assertTrue(backup.isFinishing)
    }
}
