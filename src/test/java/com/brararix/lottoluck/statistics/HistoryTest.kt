/*
 * Tests the draw history screen and its statistics screen, reached from main by choosing a spinner
 * row and tapping the stats button. Draws are written straight into LottoDatabase with save. The
 * history list loads them ten at a time and more as it scrolls, and one row carries a native ad
 * template. Print, screenshot and share are checked in both purchase states. Unpurchased users get
 * the pro-only dialog and nothing is printed, saved or shared. Purchased users get an HTML print
 * page, a PNG in MediaStore and a share chooser.
 */
package com.brararix.lottoluck.statistics

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.SoundPool
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brararix.lottoluck.R
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.idle
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.models.LottoSystems
import com.brararix.lottoluck.next
import com.brararix.lottoluck.printtools.PrintTools
import com.brararix.lottoluck.startApp
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = LottoDatabase(context)
    /**
     * The six number tickers of a row; five-number rows hide the sixth, which numbers() filters
     * out.
     */
    private val tickers = listOf(R.id.txtmegam41, R.id.txtmegam42, R.id.txtmegam43, R.id.txtmegam44, R.id.txtmegam45, R.id.txtmegam46)

    @Before
    fun reset() = BillingClient.resetStore()

    /**
     * n.size is stored as the number count, and n[5] falls back to 0 for five-number draws; the
     * other fields are fixed.
     */
    private fun save(system: Int, vararg n: Int) =
        database.addlottoItem(LottoNumberItems(system, n.size, 2, 0L, 0, n[0], n[1], n[2], n[3], n[4], n.getOrElse(5) { 0 }, 0, ""))

    /**
     * position is a spinner row: 1 is the first system, 0 the prompt.
     */
    private fun openHistory(position: Int = 1): ShowHistoryActivity {
        val main = startApp()
        main.findViewById<Spinner>(R.id.lottosystemspinner).setSelection(position)
        idle()
        main.findViewById<Button>(R.id.statsButton).performClick()
        idle()
        return next(main, ShowHistoryActivity::class.java)
    }

    private fun openStatistics(history: ShowHistoryActivity): ShowOccurencesActivity {
        history.findViewById<Button>(R.id.statsbutton).performClick()
        return next(history, ShowOccurencesActivity::class.java)
    }

    /**
     * The visible tickers of a row read as ints, in order.
     */
    private fun numbers(row: View) =
        tickers.map { row.findViewById<TickerView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toInt() }

    /**
     * Only the attached views, i.e. rows currently on screen, not every adapter position.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun click(activity: Activity, item: Int) {
        shadowOf(activity).clickMenuItem(item)
        idle()
    }

    /** The page PrintTools holds for printing (null before any print). */
    private fun printView() = PrintTools::class.java.getDeclaredField("mWebView").apply { isAccessible = true }.get(null) as WebView?

    /** A common phone screen, on which ten six-number rows fit the list exactly. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun historyShowsTheSystemsDrawsTenAtATime() {
        // Swiss gets id 2 and, sorting after Eurolotto, spinner position 2.
        database.addLottoSystem(LottoSystems("Swiss", 6, "1,42", 1, "1,6"))
        val draws = (1..23).map { listOf(it, it + 1, it + 2, it + 3, it + 4, it + 5) }
        // 23 six-number draws for Swiss, plus a five-number Eurolotto draw at i = 0, 10 and 20
        // that must never appear.
        draws.forEachIndexed { i, d -> save(2, *d.toIntArray()); if (i % 10 == 0) save(1, 40, 41, 42, 43, 44) }
        val list = openHistory(2).binding.recyclerview
        // The first page holds ten draws.
        assertEquals(10, list.adapter!!.itemCount)
        // Row 3 shows the ad template and still shows its own draw, draws[3].
        val adRow = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(View.VISIBLE, adRow.findViewById<View>(R.id.native_template).visibility)
        assertEquals(draws[3], numbers(adRow))

        val shown = rows(list).map { numbers(it) }.toMutableSet()
        // Ten scrolls of 300 px load the remaining pages: 10 + 10 + 3 = 23.
        repeat(10) {
            list.scrollBy(0, 300)
            idle()
            shown += rows(list).map { numbers(it) }
        }
        assertEquals(23, list.adapter!!.itemCount)
        // Every Swiss draw was seen and nothing else, so no Eurolotto draw leaked in.
        assertEquals(draws.toSet(), shown)
    }

    @Test
    fun afterAReturnScrollingShowsEveryDrawOnceInOrder() {
        // 45 five-number draws for Eurolotto.
        val draws = (1..45).map { listOf(it, it + 1, it + 2, it + 3, it + 4) }
        draws.forEach { save(1, *it.toIntArray()) }
        val history = openHistory()
        val list = history.binding.recyclerview
        // Scrolls until all 45 are loaded.
        repeat(10) { list.scrollBy(0, 300); idle() }
        assertEquals(45, list.adapter!!.itemCount)
        // Opening statistics, then pausing and resuming history imitates a return; on resume the
        // list reloads from its first page, so the count falls back to 10.
        openStatistics(history)
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(history)
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(history)
        idle()
        assertEquals(10, list.adapter!!.itemCount)
        // Tracks the count the adapter announces: a full change resets it, an insertion adds to
        // it; ending at 45 means the announcements matched the rows held.
        var announced = 10
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { announced = list.adapter!!.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { announced += itemCount }
        })

        // Keyed by adapter position, so each draw is recorded once and ends up in position order.
        val shown = sortedMapOf<Int, List<Int>>()
        // 150 scrolls of 20 px move slowly enough for every row to pass through the screen.
        repeat(150) {
            rows(list).forEach { shown[list.getChildAdapterPosition(it)] = numbers(it) }
            list.scrollBy(0, 20)
            idle()
        }
        assertEquals(45, list.adapter!!.itemCount)
        assertEquals(45, announced)
        // Every draw, in order, none repeated or skipped.
        assertEquals(draws, shown.values.toList())
    }

    @Test
    fun statisticsOfAnEmptyHistoryOpenWithAnEmptyList() {
        val stats = openStatistics(openHistory())
        // The statistics list is read only after the main looper has run 200 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(0, stats.binding.recyclerview.adapter!!.itemCount)
    }

    @Test
    fun deleteAsksFirstAndClearsOnlyThisSystem() {
        save(1, 1, 2, 3, 4, 5)
        save(1, 6, 7, 8, 9, 10)
        save(2, 40, 41, 42, 43, 44)
        val history = openHistory()
        val list = history.binding.recyclerview

        // The negative answer keeps both draws.
        click(history, R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(2, database.getLottoItemsCountbyFragmentID(1))

        // The positive answer clears system 1 only and empties the list.
        click(history, R.id.action_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(0, database.getLottoItemsCountbyFragmentID(1))
        assertEquals(1, database.getLottoItemsCountbyFragmentID(2))
    }

    @Test
    fun statisticsCountEachNumberMostFrequentFirst() {
        // Counts: 1, 2 and 3 three times, 4 twice, 5 to 8 once each.
        save(1, 1, 2, 3, 4, 5)
        save(1, 1, 2, 3, 4, 6)
        save(1, 1, 2, 3, 7, 8)
        val stats = openStatistics(openHistory())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val rows = rows(stats.binding.recyclerview)
        val counted = rows.map { it.findViewById<TickerView>(R.id.txtmegam41).text.toInt() }
        // Most frequent first: 1, 2, 3, then 4.
        assertEquals(listOf(1, 2, 3, 4), counted.take(4))
        // 3 of 3 shows 100 %; 2 of 3 shows 66 %, so the percentage is truncated, not rounded.
        assertEquals("3 of 3 draws = 100 %", rows[0].findViewById<TextView>(R.id.occurences).text.toString())
        assertEquals("2 of 3 draws = 66 %", rows[3].findViewById<TextView>(R.id.occurences).text.toString())
        // The top row shows the five leading numbers: 1 to 4, then 5 among those drawn once.
        assertEquals(listOf(1, 2, 3, 4, 5), numbers(stats.binding.topnumbers))

        // soundPool is private; reflection reads it so the shadow can confirm the ball sound
        // played.
        val field = ShowOccurencesActivity::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        assertTrue(shadowOf(field.get(stats) as SoundPool).wasResourcePlayed(R.raw.ballrol))
    }

    @Test
    fun printScreenshotAndShareAreProOnlyWhileUnpurchased() {
        save(1, 1, 2, 3, 4, 5)
        val history = openHistory()
        val stats = openStatistics(history)
        // The print page held before, to prove no print starts.
        val before = printView()
        // Five gated actions: print, screenshot and share on history; screenshot and share on
        // statistics.
        val actions = listOf<Pair<Activity, () -> Unit>>(
            history to { history.binding.printbutton.performClick() },
            history to { click(history, R.id.action_screenshot) }, history to { click(history, R.id.action_shareimage) },
            stats to { click(stats, R.id.action_screenshot) }, stats to { click(stats, R.id.action_shareimage) })
        for ((screen, action) in actions) {
            // Cleared so getLatestDialog returns only the dialog of this action.
            ShadowDialog.reset()
            action()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(context.getString(R.string.pro_version_only_summary),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertNull(shadowOf(screen).nextStartedActivity)
        }
        // Nothing printed, no image inserted and no saved toast.
        assertEquals(before, printView())
        assertTrue(shadowOf(context.contentResolver).insertStatements.isEmpty())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun premiumPrintsSavesAndSharesTheScreens() {
        save(1, 11, 22, 33, 44, 45)
        save(1, 6, 7, 8, 9, 10)
        // An acknowledged one-time purchase makes this start premium.
        BillingClient.addPurchase(BillingClient.ProductType.INAPP,
            Purchase(context.getString(R.string.product_id_purchase), Purchase.PurchaseState.PURCHASED, true))
        val history = openHistory()

        history.binding.printbutton.performClick()
        val web = printView()!!
        // Only the table part of the HTML; each number sits in a cell with class "circle".
        val page = shadowOf(web).lastLoadDataWithBaseURL.data.substringAfter("<table")
        val cells = Regex("class=\"circle\">\\s*(\\d+)").findAll(page).map { it.groupValues[1].toInt() }
        // Both draws in storage order, row by row.
        assertEquals(listOf(11, 22, 33, 44, 45, 6, 7, 8, 9, 10), cells.toList())
        // Finishing the page load is what calls the print manager.
        shadowOf(web).webViewClient.onPageFinished(web, "file:///android_asset/")
        // Robolectric has no print service: PrintManager.print logs this and returns.
        assertEquals(listOf("Feature android.software.print not available"), ShadowLog.getLogsForTag("PrintManager").map { it.msg })

        val stats = openStatistics(history)
        // A live list: its size grows with each insert made after this read.
        val inserts = shadowOf(context.contentResolver).insertStatements
        for (screen in listOf(history, stats)) {
            ShadowToast.reset()
            val saves = inserts.size
            // Each screenshot inserts one PNG into external images and toasts.
            click(screen, R.id.action_screenshot)
            assertEquals(context.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast())
            assertEquals(saves + 1, inserts.size)
            val saved = inserts.last()
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
            assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))

            // Share wraps an image/png intent carrying a stream in a chooser.
            click(screen, R.id.action_shareimage)
            val chooser = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("image/png", share.type)
            assertTrue(share.hasExtra(Intent.EXTRA_STREAM))
        }
    }
}
