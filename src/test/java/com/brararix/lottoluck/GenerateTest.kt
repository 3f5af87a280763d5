/*
 * Runs the main screen's generate flow under Robolectric. Each test starts the app, picks a
 * spinner row and clicks, then checks the dialog, the toast, the started intent, the coin count
 * and the saved draws. Prefs and the database are opened on the same application the activities
 * use, so the test reads what they wrote, and each test gets a fresh application with the full 10
 * coins. Spinner row 0 is the prompt, row 1 is the system drawing 5 of 1 to 50 plus 2 of 1 to 12,
 * and systems added in a test follow it.
 */
package com.brararix.lottoluck

import android.app.Dialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.models.LottoSystems
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.premiumversion.SubscriptionActivityMulti
import com.brararix.lottoluck.statistics.ShowHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GenerateTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(context)
    private val database = LottoDatabase(context)

    private fun pickAndGenerate(main: MainActivity, position: Int) {
        main.findViewById<Spinner>(R.id.lottosystemspinner).setSelection(position)
        // Lets the posted selection callback run before the click; after the click, lets the
        // dialog or started screen appear.
        idle()
        main.findViewById<Button>(R.id.generateButton).performClick()
        idle()
    }

    private fun trialDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun shown(list: RecyclerView): List<Int> {
        // A RecyclerView creates no rows until it is measured and laid out; only rows that fit
        // into 1000 by 200 pixels are counted.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 200)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.numberTextView).text.toString().toInt() }
    }

    private fun assertDraw(numbers: List<Int>, count: Int, pool: IntRange) {
        // Comparing the size of the set finds duplicates: a draw of 5 with one repeat gives a set
        // of 4 and fails.
        assertEquals(numbers.toString(), count, numbers.toSet().size)
        assertTrue(numbers.toString(), numbers.all { it in pool })
    }

    /**
     * Seven number columns per saved draw, with unused ones stored as 0.
     */
    private fun savedDraws(system: Int) = database.getAllLottoItemsByFragmentID(system)
        .map { listOf(it.numberone, it.numbertwo, it.numberthree, it.numberfour, it.numberfive, it.numbersix, it.numberseven) }

    @Test
    fun trialCoinOpensTheResultsAndEachDrawIsSaved() {
        val main = startApp()
        pickAndGenerate(main, 1)
        // A fresh install has 10 coins, which the trial dialog's message shows.
        assertTrue(trialDialog().findViewById<TextView>(android.R.id.message)!!.text.contains("10"))
        trialDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Accepting the trial spends one coin: 10 becomes 9.
        assertEquals(9, prefs.demoAppCount)

        val results = next(main, ResultsActivity::class.java)
        val numbers = shown(results.findViewById(R.id.recyclerview))
        assertDraw(numbers, 5, 1..50)
        assertDraw(shown(results.findViewById(R.id.recyclerviewextranumbers)), 2, 1..12)
        // Only the five main numbers are saved, followed by 0 for the two unused columns; the
        // extras are not in these columns.
        assertEquals(listOf(numbers + listOf(0, 0)), savedDraws(1))

        results.findViewById<Button>(R.id.generateAgainButton).performClick()
        val again = shown(results.findViewById(R.id.recyclerview))
        assertDraw(again, 5, 1..50)
        // Generating again on the results screen adds a second row after the first.
        assertEquals(listOf(numbers + listOf(0, 0), again + listOf(0, 0)), savedDraws(1))
    }

    @Test
    fun aSystemWithoutExtrasLeavesTheExtraRowEmpty() {
        // With the prompt and the built-in system before it, this added system sits at row 2.
        database.addLottoSystem(LottoSystems("Lotto 6 aus 49", 6, "1,49", 0, ""))
        val main = startApp()
        pickAndGenerate(main, 2)
        trialDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val results = next(main, ResultsActivity::class.java)
        assertDraw(shown(results.findViewById(R.id.recyclerview)), 6, 1..49)
        // Passes both when the list has no adapter and when it has an empty one.
        assertEquals(0, results.findViewById<RecyclerView>(R.id.recyclerviewextranumbers).adapter?.itemCount ?: 0)
    }

    @Test
    fun deletingTheChosenLastSystemRestoresThePromptRow() {
        database.addLottoSystem(LottoSystems("Lotto 6 aus 49", 6, "1,49", 0, ""))
        database.addLottoSystem(LottoSystems("Zahlenlotto", 6, "1,45", 1, "1,10"))
        val main = startApp()
        main.findViewById<Spinner>(R.id.lottosystemspinner).setSelection(3)
        idle()
        // Row 3 was Zahlenlotto, added second; deleting it while it is chosen must not leave the
        // spinner pointing past the end.
        database.delLottoSystem(database.getAllLottoSystems().first { it.lottoname == "Zahlenlotto" }.id.toLong())
        // Resuming makes the screen reload its systems, as returning to it would.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main)
        idle()
        assertEquals(0, main.findViewById<Spinner>(R.id.lottosystemspinner).selectedItemPosition)
        assertEquals(0, startApp().findViewById<Spinner>(R.id.lottosystemspinner).selectedItemPosition)
    }

    @Test
    fun statisticsOfASystemWithoutExtrasOpenItsHistory() {
        database.addLottoSystem(LottoSystems("Lotto 6 aus 49", 6, "1,49", 0, ""))
        val main = startApp()
        main.findViewById<Spinner>(R.id.lottosystemspinner).setSelection(2)
        idle()
        main.findViewById<Button>(R.id.statsButton).performClick()
        val history = next(main, ShowHistoryActivity::class.java)
        assertEquals(49, history.intent.getIntExtra("thenormalnumberrange", -1))
        // The ranges are the upper ends of the pools, and a system without extras sends 0.
        assertEquals(0, history.intent.getIntExtra("theextranumberrange", -1))
    }

    @Test
    fun generateRefusesWithoutSystemNetworkOrCoins() {
        val main = startApp()
        // A null means no screen was started since the last read, because reading consumes the
        // intent.
        val noNewScreen = { assertNull(shadowOf(main).nextStartedActivity) }
        pickAndGenerate(main, 0)
        assertEquals(context.getString(R.string.choose_a_lotto_system), ShadowToast.getTextOfLatestToast())
        noNewScreen()

        val manager = context.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // No active network counts as offline: a toast, no coin spent, no screen.
        connectivity.setActiveNetworkInfo(null)
        pickAndGenerate(main, 1)
        assertEquals(context.getString(R.string.use_internet_message), ShadowToast.getTextOfLatestToast())
        assertEquals(10, prefs.demoAppCount)
        noNewScreen()

        connectivity.setActiveNetworkInfo(network)
        // With no coins left, accepting the trial neither starts the results nor drives the count
        // below 0.
        prefs.demoAppCount = 0
        pickAndGenerate(main, 1)
        trialDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, prefs.demoAppCount)
        noNewScreen()
    }

    @Test
    fun trialOptionsLeadToTheBasicAppOrThePremiumScreen() {
        val main = startApp()
        fun openOptions(): Dialog {
            pickAndGenerate(main, 1)
            // The negative button opens the options dialog instead of going on.
            trialDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
            return ShadowDialog.getLatestDialog()
        }
        val options = openOptions()
        // The basic app button only closes the options; the pro version button opens the
        // subscription screen.
        options.findViewById<Button>(R.id.basicappbutton).performClick()
        assertFalse(options.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        openOptions().findViewById<Button>(R.id.proversionbutton).performClick()
        next(main, SubscriptionActivityMulti::class.java)
    }

    @Test
    fun backAsksBeforeExiting() {
        val main = startApp()
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive answer keeps the app open; the negative one finishes the main screen.
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun offlineMainScreenShowsANonCancelableDialog() {
        // Being offline before start makes the main screen show the no_internet dialog, which back
        // does not close.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        startApp()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.no_internet), shadowOf(dialog).title)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
