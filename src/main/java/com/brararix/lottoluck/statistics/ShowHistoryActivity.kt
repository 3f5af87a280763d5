/*
 * Shows the saved draw history for one lottery, chosen by the id in the intent extras, as a list
 * read from LottoDatabase ten rows at a time. onCreate reads the extras and wires the stats and
 * print buttons, then loadall builds a fresh adapter, loads the first page and installs the scroll
 * listener that appends later pages as the user nears the end. onResume and both delete dialogs
 * call loadall again, so every reload starts paging again from offset zero. The print button and
 * the screenshot and share menu items show a pro-only dialog unless Prefs reports a purchase, and
 * a screenshot may first wait on a runtime permission request whose callback resumes it.
 * getStatistics counts how often each number was drawn and shows the ranking in a dialog.
 */
package com.brararix.lottoluck.statistics

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.print.PrintHelper
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.ads.rvadapter.AdmobNativeAdAdapter
import com.google.android.material.button.MaterialButton
import com.brararix.lottoluck.R
import com.brararix.lottoluck.adapter.HistoryModelAdapter
import com.brararix.lottoluck.adapter.OccurencesModelAdapter
import com.brararix.lottoluck.admobstuff.AdmobAdsAdaptiveCollapsible
import com.brararix.lottoluck.constentstuff.CheckConsent
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.databinding.HistoryActivityBinding
import com.brararix.lottoluck.databinding.OccurencesDialogLayoutBinding
import com.brararix.lottoluck.imagetools.PictureTools
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.models.Occurences
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.printtools.PrintNumbers
import com.brararix.lottoluck.utilskotlin.Permissions

import es.dmoral.toasty.Toasty

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

class ShowHistoryActivity : AppCompatActivity() {

    /**
     * Set to the activity itself in onCreate and used as the context for the database, prefs,
     * adapters and dialogs, so nothing here may run before onCreate.
     */
    lateinit var mContext: Context
    lateinit var binding: HistoryActivityBinding
    private var admobAdsAdaptive: AdmobAdsAdaptiveCollapsible? = null
    private var checkConsent: CheckConsent? = null

    private var isBottomNavigationHidden = false
    var database: LottoDatabase? = null
    private lateinit var actionBar: ActionBar

    /**
     * Lottery id and number settings copied from the intent extras in onCreate; each stays 0 when
     * there are no extras or a key is absent.
     */
    var fragid = 0
    var normalnumber = 0
    var extranumber = 0

    var normalnumberrange = 0
    var extranumberrange = 0

    var statsmaxnumberrange = 0

    lateinit var prefs: Prefs

    lateinit var recyclerview: RecyclerView
    // ArrayList to store model objects
    var mList: MutableList<LottoNumberItems>? = ArrayList()
    var thedataset = ArrayList<LottoNumberItems>()
    // Custom Adapter Class
    lateinit var mAdapter: HistoryModelAdapter
    lateinit var admobNativeAdAdapter: AdmobNativeAdAdapter
    /**
     * Scroll state that the listener in addscrollistener writes on every downward scroll and reads
     * to decide when to fetch the next page.
     */
    var totalItemCount = 0
    var visibleItemCount = 0
    var pastVisiblesItems = 0

    /**
     * Paging guard: while true, no new page is requested until the adapter's item count grows past
     * previousTotal, so one page is requested at a time.
     */
    private var loading = true
    var previousTotal = 0
    /**
     * Number of rows left below the visible ones at which the next page is requested.
     */
    val visibleThreshold = 10


    /**
     * Marks a screenshot waiting on the permission request, so the permission callback knows to
     * take it after a grant.
     */
    private var screenshotactive = false
    private var pdfActive = false
    private var docActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HistoryActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        mContext = this
        prefs = Prefs(mContext)
        database = LottoDatabase(mContext)
        setSupportActionBar(binding.toolbar)
        // The toolbar was just installed as the support action bar, so supportActionBar is
        // expected to be non-null here.
        actionBar = supportActionBar!!
        actionBar.setIcon(R.drawable.appbaricon)
        actionBar.setTitle(R.string.history)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)

        checkConsent = CheckConsent(this, mContext)

        // Every key is read with a default of 0, so a missing extra leaves the matching field at
        // 0.
        val extras = intent.extras
        if (extras != null) {
            fragid = extras.getInt("lottoid", 0)
            normalnumber = extras.getInt("thenormalnumber", 0)
            extranumber = extras.getInt("theextranumber", 0)
            normalnumberrange = extras.getInt("thenormalnumberrange", 0)
            extranumberrange = extras.getInt("theextranumberrange", 0)
        }

        Log.e("MioWuff","ID is " + fragid + ", normalnumber is " + normalnumber + ", extranumber is " + extranumber + ", normalnumberrange is " + normalnumberrange + ", extranumberrange is " + extranumberrange)

        Log.e("MioWuff"," numbers are " + fragid + "," + normalnumber + ", " + extranumber + ", " + normalnumberrange + ", " + extranumberrange)

    // Opens ShowOccurencesActivity for this lottery, passing on the same extras this activity
    // received plus begin and end set to 0.
    binding.statsbutton.setOnClickListener {

        val numbers_range = normalnumberrange

        try {
            val numbers_array = numbers_range.toString().split(",").map { it.trim().toInt() }.toIntArray()
            val statsminnumberrange = numbers_array[0]
            val statsmaxnumberrange = numbers_array[1]

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val numbers_range_extras = extranumberrange
        if (numbers_range_extras.toString().isEmpty()==false) {

            try {
                val numberRangeExtras_array = numbers_range_extras.toString().split(",").map { it.trim().toInt() }.toIntArray()
                val extraMinRange = numberRangeExtras_array[0]
                val extraMaxRange = numberRangeExtras_array[1]

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val bundle = Bundle()
        bundle.putInt ("lottoid", fragid)
        bundle.putInt ("begin", 0)
        bundle.putInt ("end", 0)
        bundle.putInt ("thenormalnumber", normalnumber)
        bundle.putInt ("theextranumber", extranumber)
        bundle.putInt ("thenormalnumberrange", normalnumberrange)
        bundle.putInt ("theextranumberrange", extranumberrange)

        val intent = Intent(mContext, ShowOccurencesActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)

        }

        binding.printbutton.setOnClickListener {
            // Printing is offered only to purchasers; everyone else gets the pro-only dialog.
            if (!prefs.isPurchased) {
                showProVersionOnlyDialog()
            }
            else {
                PrintNumbers.printAsHtml(fragid, normalnumber, extranumber, mContext)
            }
        }

        if (!prefs.isPurchased) {
        }

        // Builds the list once here; onResume calls loadall again right after, so the list is
        // built twice on first launch.
        loadall()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {

        super.onStop()
    }

    /**
     * Rebuilds the history list from scratch: a new adapter, the first page of ten rows at offset
     * 0, and a new scroll listener for the later pages.
     */
    fun loadall() {

        val looper = Looper.myLooper()
        if (looper != null) {
            val handler: Handler = Handler(looper)
            handler.postDelayed({
                runOnUiThread {

                }
            }, 100)
        }




        // Create new Custom Adapter object
        mAdapter = HistoryModelAdapter(mContext, true, R.layout.layout_history_seven_numbers, normalnumber, extranumber)
        admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(mContext.resources.getString(R.string.native_ad_unit_id),
            mAdapter, "small", mContext)
            .adItemInterval(3)
            .build()

        // Fetch data from the database
        loading = true
        // Resetting these means the listener waits until the first page has reached the adapter
        // before it requests the next one.
        previousTotal = 0
        // Offset 0 with a limit of 10 gives the first page; the listener asks for later pages by
        // using the current item count as the offset.
        mList = database?.getAllLottoItemsByFragmentIDLoadMore(fragid, 0, 10)
        Log.e("MioWuff", "Mlist count is " + (mList?.size))

        // Set adapter data
        mAdapter.setDataSet(mList)

        val recyclerViewlayoutManager = LinearLayoutManager(mContext)

        val mDividerItemDecoration = DividerItemDecoration(
            binding.recyclerview.context,
            DividerItemDecoration.VERTICAL
        )
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_divider)!!)
        binding.recyclerview.addItemDecoration(mDividerItemDecoration)
        binding.recyclerview.layoutManager = recyclerViewlayoutManager
        // addscrollistener then installs its own LinearLayoutManager, replacing the one just set,
        // so the manager the listener reads is the one attached.
        addscrollistener()

        if (!prefs.isPurchased) {
            binding.recyclerview.adapter = mAdapter
        }
        else {
            binding.recyclerview.adapter = mAdapter
        }

        mAdapter.setOnItemClickListener(object : HistoryModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, model: LottoNumberItems?, position: Int) {
            }

        })

        mAdapter.setOnItemLongClickListener(object : HistoryModelAdapter.OnItemLongClickListener {
            override fun onItemLongClicked(view: View?, model: LottoNumberItems?, position: Int) {

            }

        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_history, menu)
        return true
    }

    /**
     * Each handled item returns true to mark the click consumed; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            android.R.id.home -> {
                // The home (up) arrow simply closes this screen.
                finish()
                true
            }
            R.id.action_delete -> {
                showDeleteDialog()
                true
            }
            R.id.action_screenshot -> {
                if (!prefs.isPurchased) {
                    showProVersionOnlyDialog()
                }
                else {
                    prepareScreenshot()
                }
                true
            }
            R.id.action_shareimage -> {
                if (!prefs.isPurchased) {
                    showProVersionOnlyDialog()
                }
                else {
                    sharePicture()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

   /**
    * Takes the screenshot at once when Permissions.writePermissionoverR allows it, or on Android
    * 11 and up; below that it first checks the permissions in Permissions.PERMISSIONS and, if any
    * are missing, requests them and lets the result callback take the screenshot.
    */
   fun prepareScreenshot() {
       if (Permissions.writePermissionoverR(mContext)) { // >= android 11
           Log.e("MioWuff", " Permission is true because >= R")
           makeScreenshot()
       } else {
           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
               if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                   // The flag must be set before launch so the permission callback can resume the
                   // screenshot.
                   screenshotactive = true
                   requestMultiplePermissions.launch(
                       Permissions.PERMISSIONS
                   )
               } else {
                   makeScreenshot()
               }
           } else {
               makeScreenshot()
           }
       }

   }

    fun makeScreenshot() {

        // From Android 9 the bitmap comes from PictureTools.getBitmapFromView and is saved in its
        // callback; older versions copy the view's drawing cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PictureTools.getBitmapFromView(binding.relativeroot, this@ShowHistoryActivity) {
                PictureTools.saveImageBitmapMediastore(it, mContext)
            }
        } else {
            binding.relativeroot.isDrawingCacheEnabled = true
            binding.relativeroot.buildDrawingCache(true)
            // createBitmap copies the cached bitmap, so the saved image keeps its own pixels once
            // the cache is rebuilt.
            val bitmap = Bitmap.createBitmap(binding.relativeroot.drawingCache)
            PictureTools.saveImageBitmapMediastore(bitmap, mContext)
        }

        // Shown after either branch, outside the callback, not from within it.
        Toasty.success(mContext, R.string.screenshot_saved, Toast.LENGTH_SHORT).show()
    }

    /**
     * Prints the root view as a monochrome bitmap scaled to fit the page; any error while
     * capturing or printing is caught and only printed to the log.
     */
    fun printfilenew() {
        val photoPrinter = PrintHelper(this)
        photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT
        photoPrinter.colorMode = PrintHelper.COLOR_MODE_MONOCHROME
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "IMG_$timeStamp.jpg"
            binding.relativeroot.isDrawingCacheEnabled = true
            binding.relativeroot.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.relativeroot.drawingCache)
            // The drawing cache is turned off again only after createBitmap has copied its pixels.
            binding.relativeroot.isDrawingCacheEnabled = false
            photoPrinter.printBitmap("droids.jpg - test print", bitmap)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    fun sharePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PictureTools.getBitmapFromView(binding.relativeroot, this@ShowHistoryActivity) {
                // The callback's bitmap is asserted non-null; a null bitmap would throw here.
                PictureTools.createAndShareBitmap(it!!, mContext)
            }
        } else {
            binding.relativeroot.isDrawingCacheEnabled = true
            binding.relativeroot.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.relativeroot.drawingCache)
            binding.relativeroot.isDrawingCacheEnabled = false
            PictureTools.createAndShareBitmap(bitmap, mContext)
        }

    }

    /**
     * Asks for confirmation in a custom dialog; Yes deletes every saved row for this lottery id
     * and reloads the now-empty list.
     */
    fun showChoice() {
        val dialog = Dialog(mContext, R.style.AlertDialogThemeMaterialDark)
        dialog.setContentView(R.layout.dialog_choice)
        dialog.setTitle(R.string.are_you_sure)
        val ok = dialog.findViewById<MaterialButton>(R.id.btnYes)
        val cancel = dialog.findViewById<MaterialButton>(R.id.btnNo)
        cancel.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        ok.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        ok.setOnClickListener {
            database!!.deleteAllLottoItemsByFragmentID(fragid)
            loadall()
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick
     * Yes or No.
     */
    private fun showDeleteDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(R.string.delete)
            .setMessage(R.string.are_you_sure)
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { dialog, id ->
                val intent = Intent()

                // Deletes every saved row for this lottery id, then loadall rebuilds the list from
                // offset 0.
                database!!.deleteAllLottoItemsByFragmentID(fragid)
                loadall()

                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(R.string.no)) { dialog, id -> dialog.cancel() }

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Keeps the banner helper in a field so onResume and onPause can forward to it; until this is
     * called both skip it.
     */
    fun prepareAdmobBanner() {
        admobAdsAdaptive = AdmobAdsAdaptiveCollapsible(this, mContext, binding.adViewContainer)
        admobAdsAdaptive!!.prepareAdmobBanner()
    }

    fun showProVersionOnlyDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(getString(R.string.premium_verson_title))
            .setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
            .setPositiveButton(
                R.string.okay,
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                })
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    )
    { permissions ->
        var allOk = false
        for (item in permissions.entries) {
            Log.e("DEBUG", item.key + " = " + item.value)
            if (item.value) {
                allOk = true
            } else {
                allOk = false
            }
        }
        // A pending screenshot is taken only on a grant; the PDF and document flags are just
        // cleared.
        if (allOk) {
            if (screenshotactive) {
                screenshotactive = false
                makeScreenshot()
            }
            if (pdfActive) {
                pdfActive = false
            }
            if (docActive) {
                docActive = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (admobAdsAdaptive != null) admobAdsAdaptive?.resume()
        // Reloads on every resume, so rows saved elsewhere appear and paging starts over at the
        // first page.
        loadall()
    }

    override fun onPause() {
        if (admobAdsAdaptive != null) admobAdsAdaptive?.pause()
        super.onPause()
    }

    /**
     * Declared as an extension on Activity inside this class, so it is callable only from here.
     */
    fun Activity.hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                // With this behaviour a swipe shows the bars for a while and they hide again by
                // themselves.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        } else {
            // Pre-Android 11 path: the layout flags let the content draw under the bars and
            // IMMERSIVE keeps them hidden after interaction.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Toolbar/Bottom Navi
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // Action Bar
                    )

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    fun Activity.showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the content keep drawing behind the bars while they are shown again.
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Counts, for each number from 1 to the normalnumberrange field, how many saved rows of this
     * lottery contain it, keeps those seen at least once and shows them sorted by count from
     * highest to lowest; when normalnumberrange is 0 the dialog opens with an empty list.
     */
    fun getStatistics(thenormalnumbersrange: Int, theextranumbersrange: Int) {

        // Loop through each number and count its occurrences
        // Create a list to hold the counts for each number
        // Normal Numbers
        var occlist = ArrayList<Occurences>()

       for (i in 1..normalnumberrange) {
            // Example: if rows (3,7,…) and (7,9,…) are saved, number 7 gets 2 and number 3 gets 1.
            val occurrences = countOccurrencesInList(database!!.getAllLottoItemsByFragmentID(fragid), i)
            if (occurrences > 0) { // display if the number occurs at least once
                occlist.add(Occurences(i, occurrences))

            }
        }

        var occ_count = occlist.size
        for (i in 0 until occ_count) {
            Log.e("MioWuff", "Number is " + occlist.get(i).id + " and occurences are " + occlist.get(i).numbercount + " ")

        }

        // lets sort the occlist now and display it in the Dialog
        Collections.sort(occlist, Occurences.COMPARE_BY_NUMBERCOUNT.reversed())

        // The dialog also gets the total row count for this lottery, next to the counts.
        OccurencesDialog(occlist, database!!.getLottoItemsCountbyFragmentID(fragid))
    }

    /**
     * Counts a row at most once for its first seven numbers, since they are joined by or, and once
     * more when numbereight holds the number. Example: a row with 5 among its first seven and
     * numbereight "5" adds 2 for number 5.
     */
    fun countOccurrencesInList(array: ArrayList<LottoNumberItems>, number: Int): Int {
        var count = 0
        for (i in array.indices) {
            if (array[i].numberone==number
                || array[i].numbertwo==number
                || array[i].numberthree==number
                || array[i].numberfour==number
                || array[i].numberfive==number
                || array[i].numbersix==number
                || array[i].numberseven==number
                ) {
                count++
            }
            // numbereight is a string that may be null or empty; anything else is parsed with
            // toInt, which throws NumberFormatException for text that is not a number.
            if (array[i].numbereight.isNullOrEmpty() != true) {
                if (array[i].numbereight.toInt()==number) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Counts every cell equal to the number, so repeats within one row count each time. Example:
     * [[1,2],[2,3]] with 2 gives 2.
     */
    fun countOccurrences(array: Array<Array<Int>>, number: Int): Int {
        var count = 0
        for (i in array.indices) {
            for (j in array[i].indices) {
                if (array[i][j] == number) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Null entries never equal the Int, so they are never counted. Example: [4, null, 4] with 4
     * gives 2.
     */
    fun countOccurrences(array: ArrayList<Int?>, number: Int): Int {
        var count = 0
        for (i in array.indices) {
                if (array[i] == number) {
                    count++
                }
            }
        return count
    }

    fun checkIfContains(array: ArrayList<Int>, number: Int) : Boolean {
        return array.contains(number)
    }

    /**
     * Installs a fresh layout manager and a single scroll listener that requests the next page of
     * ten rows whenever the user scrolls down near the end of the list.
     */
    fun addscrollistener() {
        val layoutManager = LinearLayoutManager(mContext)

        // The listener below reads this manager, so it must be the one attached to the
        // RecyclerView.
        binding.recyclerview.layoutManager = layoutManager
        // The listener of an earlier loadall reads a layout manager that is no longer attached.
        binding.recyclerview.clearOnScrollListeners()
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //check for scroll down
                if (dy > 0 ) {
                    // Example: with the first 10 rows loaded, 6 on screen and row 1 at the top, 10
                    // - 6 = 4 is at most 1 + 10, so the next page is loaded at offset 10.
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    Log.e("MioWuff", " Visible item count is $visibleItemCount")
                    Log.e("MioWuff", " Total item count is $totalItemCount")
                    Log.e("MioWuff", " PastVisible Items count is $pastVisiblesItems")


                if (loading) {
                        // The count grows only once the previous page has reached the adapter; an
                        // empty page leaves it unchanged, so loading stays true and no further
                        // queries are made.
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    if (!loading && (totalItemCount - visibleItemCount) <= (pastVisiblesItems + visibleThreshold)) {
                        // Near the end of the list: load the next page

                        val listofitems = database!!.getAllLottoItemsByFragmentIDLoadMore(fragid, totalItemCount, 10)
                        // The new page is appended to the shared list and the whole list is handed
                        // back to the adapter.
                        mList?.addAll(ArrayList(listofitems))
                        // An IllegalStateException from the adapter is ignored; the appended rows
                        // are still in mList and are passed again with the next page.
                        try {
                            mAdapter.setDataSet(mList)
                        }
                        catch (e: IllegalStateException) {
                        }

                        // Blocks further requests until the item count passes previousTotal again.
                        loading = true
                    }
                }
            }
        })
    }

    /**
     * Shows the sorted number counts in a cancelable, untitled dialog; its adapter also gets the
     * total row count, and its button closes it.
     */
    fun OccurencesDialog(occlist: ArrayList<Occurences>, entries: Int) {
        val dialog = Dialog(this, R.style.UploadDialog)
        // Must be requested before setContentView, as the window features are fixed once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = OccurencesDialogLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialog.setCancelable(true)

        // The list is attached after show; the RecyclerView fills it in when it is next laid out.
        dialog.show()



        // Create new Custom Adapter object
        val occurencesAdapter = OccurencesModelAdapter(mContext, true, R.layout.layout_occurences, entries)
        // Set adapter data
        occurencesAdapter.setDataSet(occlist)

        val recyclerViewlayoutManager = LinearLayoutManager(mContext)
        val mDividerItemDecoration = DividerItemDecoration(
            dialogBinding.recyclerview.context,
            DividerItemDecoration.VERTICAL
        )
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_divider)!!)
        dialogBinding.recyclerview.addItemDecoration(mDividerItemDecoration)
        dialogBinding.recyclerview.layoutManager = recyclerViewlayoutManager
        dialogBinding.recyclerview.adapter = occurencesAdapter

        dialogBinding.basicappbutton.setOnClickListener { dialog.dismiss() }



    }

    companion object {
        private const val BALLROL = 0
        const val NEW_GAME = 1
    }
}
