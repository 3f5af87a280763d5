/*
 * Drives the screens that manage lotto systems through their UI: main screen, list of systems,
 * add/edit screen, and back. Helpers open each screen with a click and take the started activity
 * with next, fill the form fields, and imitate a return by calling onResume on the lower screen.
 * Each test begins with an empty billing store and unknown consent. Its database holds only the
 * Eurolotto system a new install brings, so every list assertion starts from that single entry.
 */
package com.brararix.lottoluck.addedit

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.MainActivity
import com.brararix.lottoluck.R
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.idle
import com.brararix.lottoluck.next
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.startApp
import com.android.billingclient.api.BillingClient
import com.google.android.ump.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LottoSystemsTest {

    @Before
    fun reset() {
        // Both are class-level state, so they are reset before every test to keep purchases and
        // consent answers of earlier tests out.
        BillingClient.resetStore()
        ConsentInformation.status = ConsentInformation.ConsentStatus.UNKNOWN
    }

    private fun openList(main: MainActivity): ActivityLottoSystemsMain {
        main.findViewById<Button>(R.id.addButton).performClick()
        return next(main, ActivityLottoSystemsMain::class.java)
    }

    private fun openAdd(list: ActivityLottoSystemsMain): AddEditLottoActivity {
        list.findViewById<View>(R.id.fab).performClick()
        return next(list, AddEditLottoActivity::class.java)
    }

    /** The system calls onResume on a screen again when the one above it closes. */
    private fun back(to: Activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(to)
        // Runs what onResume posted to the main looper before the test reads the screen.
        idle()
    }

    private fun rows(list: ActivityLottoSystemsMain): List<View> {
        val rv = list.findViewById<RecyclerView>(R.id.recyclerview)
        // A RecyclerView creates rows only after measure and layout; an exact 1000×1000 size gives
        // every row in these tests a view holder.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        rv.measure(exactly, exactly)
        rv.layout(0, 0, 1000, 1000)
        // The !! fails the test if a position got no laid-out row.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names(list: ActivityLottoSystemsMain) = rows(list).map { it.findViewById<TextView>(R.id.lottosystemtitle).text.toString() }

    /** The main spinner's systems, after its prompt row. */
    private fun spinnerSystems(main: MainActivity): List<Any?> {
        val adapter = main.findViewById<Spinner>(R.id.lottosystemspinner).adapter
        // Starts at 1 to skip the prompt row at position 0.
        return (1 until adapter.count).map { adapter.getItem(it) }
    }

    private fun fill(edit: AddEditLottoActivity, name: String, count: Int, pool: String) {
        edit.findViewById<EditText>(R.id.lottoName).setText(name)
        // count is a spinner position: 6 picks six numbers, 0 leaves the choice empty and is
        // refused on save.
        edit.findViewById<Spinner>(R.id.lottospinner).setSelection(count)
        // The pool is written as "low,high", e.g. "1,49"; "49" or "a,b" are refused.
        edit.findViewById<EditText>(R.id.poolNumberTextField).setText(pool)
        idle()
    }

    private fun addLotto6(main: MainActivity): ActivityLottoSystemsMain {
        val list = openList(main)
        val add = openAdd(list)
        fill(add, "Lotto 6 aus 49", 6, "1,49")
        // Extra-number position 1 with pool "0,9" saves one extra number, as extranumberscount 1
        // in the update test confirms.
        add.findViewById<Spinner>(R.id.extraNumberSpinner).setSelection(1)
        add.findViewById<EditText>(R.id.extraNumberTextField).setText("0,9")
        idle()
        add.findViewById<Button>(R.id.saveButton).performClick()
        // isFinishing shows the input passed validation and the screen closed.
        assertTrue(add.isFinishing)
        back(list)
        return list
    }

    private fun aboutShows(screen: AppCompatActivity) {
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_about))
        idle()
        // The about dialog is a DialogFragment added under the tag "about".
        val about = screen.supportFragmentManager.findFragmentByTag("about") as DialogFragment
        assertTrue(about.dialog!!.isShowing)
    }

    @Test
    fun addButtonOpensTheListWhileCoinsRemainElseTheOptionsDialog() {
        val main = startApp()
        // A new install lists only Eurolotto.
        assertEquals(listOf("Eurolotto"), names(openList(main)))

        // With no demo coins left, the add button starts nothing and shows the options dialog with
        // the pro-version button instead.
        Prefs(main).demoAppCount = 0
        main.findViewById<Button>(R.id.addButton).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.proversionbutton))
    }

    @Test
    fun addedSystemShowsInTheListAndOnTheMainSpinner() {
        val main = startApp()
        val list = addLotto6(main)
        assertEquals(listOf("Eurolotto", "Lotto 6 aus 49"), names(list))
        back(main)
        // spinnerSystems skips the prompt row, so the lists compare directly.
        assertEquals(listOf("Eurolotto", "Lotto 6 aus 49"), spinnerSystems(main))
    }

    @Test
    fun wrongInputGivesItsToastAndSavesNothing() {
        val main = startApp()
        val list = openList(main)
        val add = openAdd(list)
        // Each case breaks one field: empty name, count position 0, empty pool, non-numeric pool,
        // pool without a comma; every save must toast and keep the same screen open.
        for ((input, toast) in listOf(
            Triple("", 6, "1,49") to R.string.name_for_the_lotto_system,
            Triple("X", 0, "1,49") to R.string.select_how_many_numbers,
            Triple("X", 6, "") to R.string.numbers_in_pool_text,
            Triple("X", 6, "a,b") to R.string.enter_correct_number,
            Triple("X", 6, "49") to R.string.enter_correct_number,
        )) {
            fill(add, input.first, input.second, input.third)
            add.findViewById<Button>(R.id.saveButton).performClick()
            assertEquals(add.getString(toast), ShadowToast.getTextOfLatestToast())
            assertFalse(add.isFinishing)
        }
        // The previous case left the same toast text, so the record is cleared to prove this save
        // shows it anew.
        ShadowToast.reset()
        fill(add, "X", 6, "1,49")
        // Valid main fields, but an extra pool "12" without a comma is refused even though the
        // extra-number spinner was not touched.
        add.findViewById<EditText>(R.id.extraNumberTextField).setText("12")
        add.findViewById<Button>(R.id.saveButton).performClick()
        assertEquals(add.getString(R.string.enter_correct_number), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        back(list)
        // Nothing was saved, so only Eurolotto remains.
        assertEquals(listOf("Eurolotto"), names(list))
    }

    @Test
    fun rowOrEditButtonOpensTheFilledEditScreenAndSaveUpdatesTheRow() {
        val main = startApp()
        val list = addLotto6(main)
        // The edit button of row 0 opens Eurolotto in the edit screen.
        rows(list)[0].findViewById<Button>(R.id.editrecipecat).performClick()
        assertEquals("Eurolotto", next(list, AddEditLottoActivity::class.java).findViewById<EditText>(R.id.lottoName).text.toString())

        // Read right before the row click so only that click's cost is measured: the click spends
        // one coin.
        val coins = Prefs(main).demoAppCount
        rows(list)[1].performClick()
        assertEquals(coins - 1, Prefs(main).demoAppCount)
        val edit = next(list, AddEditLottoActivity::class.java)
        assertEquals("Lotto 6 aus 49", edit.findViewById<EditText>(R.id.lottoName).text.toString())
        // The edit screen restores every field that addLotto6 saved.
        assertEquals(6, edit.findViewById<Spinner>(R.id.lottospinner).selectedItemPosition)
        assertEquals("1,49", edit.findViewById<EditText>(R.id.poolNumberTextField).text.toString())
        assertEquals(1, edit.findViewById<Spinner>(R.id.extraNumberSpinner).selectedItemPosition)
        assertEquals("0,9", edit.findViewById<EditText>(R.id.extraNumberTextField).text.toString())
        aboutShows(edit)

        edit.findViewById<EditText>(R.id.lottoName).setText("Lotto 6 aus 45")
        edit.findViewById<EditText>(R.id.poolNumberTextField).setText("1,45")
        edit.findViewById<Button>(R.id.saveButton).performClick()
        assertTrue(edit.isFinishing)
        back(list)
        // After the rename the row stays second, since names sort after "Eurolotto".
        assertEquals(listOf("Eurolotto", "Lotto 6 aus 45"), names(list))
        // Index 1 because systems come back sorted by name, Eurolotto first.
        val saved = LottoDatabase(main).getAllLottoSystems()[1]
        // The edit changed name and pool; both counts stay as saved.
        assertEquals(listOf(6, 1), listOf(saved.normalnumberscount, saved.extranumberscount))
        assertEquals("1,45", saved.normalnumberspool)
    }

    @Test
    fun deleteAsksFirstThenRemovesTheSystem() {
        val main = startApp()
        val list = addLotto6(main)
        rows(list)[1].performClick()
        val edit = next(list, AddEditLottoActivity::class.java)
        // Delete asks first: the screen stays open until the positive button confirms.
        shadowOf(edit).clickMenuItem(R.id.action_delete)
        assertFalse(edit.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(edit.isFinishing)
        back(list)
        assertEquals(listOf("Eurolotto"), names(list))
        // The main spinner drops the deleted system once main resumes.
        back(main)
        assertEquals(listOf("Eurolotto"), spinnerSystems(main))
    }

    @Test
    fun aboutOnTheMainScreen() {
        aboutShows(startApp())
    }
}
