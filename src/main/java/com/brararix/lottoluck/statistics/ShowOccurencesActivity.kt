/*
 * Shows how often each lottery number has appeared in the stored draws of one game, and highlights
 * the most frequent ones. onCreate reads the game id, the count of main numbers and the number
 * ranges from the launching Intent, then loads a sound. It then runs getStatistics, which tallies
 * each number across the database rows, sorts the tallies, fills the list through
 * OccurencesRecycler and puts the leaders into ticker views through showTopNumbers. Menu actions
 * capture the root layout as a bitmap to share or save, gated on the purchase flag, with a
 * permission request that resumes a pending screenshot. A second path, loadall with
 * addscrollistener, pages history rows into a HistoryModelAdapter as the user scrolls.
 */
package com.brararix.lottoluck.statistics

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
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
import com.brararix.lottoluck.databinding.ActivityOccurencesBinding
import com.brararix.lottoluck.imagetools.PictureTools
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.models.Occurences
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.utilskotlin.Permissions
import com.robinhood.ticker.TickerUtils
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

class ShowOccurencesActivity : AppCompatActivity(){
    lateinit var binding: ActivityOccurencesBinding
    var database: LottoDatabase? = null
    private lateinit var actionBar: ActionBar
    /**
     * Game id taken from the "lottoid" extra; every database query and delete in this class is
     * keyed by it.
     */
    var fragid :Int = 0
    /**
     * Count of main numbers per draw; getStatistics caps it by the list size to decide how many
     * top-number tickers to fill (1 to 7 have a branch).
     */
    var normalnumber : Int = 0
    var extranumber = 0
    /**
     * Highest main number to tally: getStatistics checks every value from 1 up to this. A value of
     * 0 (no extras) gives an empty tally.
     */
    var normalnumberrange = 0
    var extranumberrange  = 0
    var statsmaxnumberrange =0
    private lateinit var checkConsent: CheckConsent
    private var admobAdsAdaptive: AdmobAdsAdaptiveCollapsible? = null
    /**
     * Set when a screenshot waits on a permission prompt, so the permission callback knows to take
     * it after a grant.
     */
    private var screenshotactive = false
    private var pdfActive = false
    private var docActive = false


    /**
     * History adapter built only in loadall; it is lateinit, so it must not be touched before
     * loadall has run.
     */
    lateinit var mAdapter: HistoryModelAdapter
    var mList: MutableList<LottoNumberItems>? = ArrayList()
    var thedataset: java.util.ArrayList<LottoNumberItems> = ArrayList()

    /**
     * Paging state for the scroll listener: counts read on each downward scroll, plus the item
     * total seen at the last page load.
     */
    var visibleItemCount = 0
    var previousTotal = 0
    var totalItemCount = 0
    /**
     * True while a page load is pending; the listener clears it once the adapter reports more
     * items than previousTotal.
     */
    private var loading = true
    /**
     * How many rows before the end a new page is requested.
     */
    val visibleThreshold = 10
    var pastVisiblesItems = 0
  lateinit var admobNativeAdAdapter: AdmobNativeAdAdapter

    lateinit var prefs: Prefs
    lateinit var mContext: Context
    private var isBottomNavigationHidden = false
    lateinit var recyclerview: RecyclerView
    private val NUM_SFX = 7
    /**
     * Sample ids returned by SoundPool.load, indexed by constants such as BALLROL (0); its length
     * is NUM_SFX.
     */
    private val soundIds = IntArray(NUM_SFX)

        private var soundPool: SoundPool? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOccurencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        // Prefs and the database are created before anything that reads the purchase flag or
        // queries draws.
        prefs = Prefs(mContext)
        database = LottoDatabase(mContext)
        setSupportActionBar(binding.toolbar)
        // The toolbar was just installed as the support action bar, so the !! holds here.
        actionBar = supportActionBar!!
        actionBar.setIcon(R.drawable.appbaricon)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        checkConsent = CheckConsent(this, mContext)

            // Missing extras leave every value at 0, so the tally loop and the ticker update both
            // do nothing.
            val extras = intent.extras
        if(extras !=  null)
        {
            fragid = extras.getInt("lottoid", 0)
            normalnumber = extras.getInt("thenormalnumber", 0)
            extranumber = extras.getInt("theextranumber", 0)
            normalnumberrange = extras.getInt("thenormalnumberrange", 0)
            extranumberrange = extras.getInt("theextranumberrange", 0)
        }
        Log.e("MioWuff", "ID is $fragid, normalnumber is $normalnumber, extranumber is $extranumber, normalnumberrange is $normalnumberrange, extranumberrange is $extranumberrange")
        Log.e("MioWuff", " numbers are $fragid,$normalnumber, $extranumber, $normalnumberrange, $extranumberrange")

        prefs.isPurchased
        // The pool must exist before load, because load dereferences soundPool with !!.
        buildSoundPool()
        // SoundPool loads samples asynchronously. The 100 ms delay below gives the load time to
        // finish, since play on a sample that is not yet loaded produces no sound.
        soundIds[BALLROL] = soundPool!!.load(mContext, R.raw.ballrol, 1)
        // Builds the occurrence list and the top-number tickers once, on creation.
        getStatistics(normalnumberrange, extranumberrange)
        Handler(Looper.getMainLooper()).postDelayed({ playSfx(BALLROL) }, 100)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    @SuppressLint("ResourceAsColor")
    fun loadall()
    {
        val currentLooper = Looper.myLooper()
        // The sound is posted on the calling thread's looper, so it plays only if that thread has
        // one; on a thread without a looper nothing is posted.
        currentLooper?.let { looper ->
            Handler(looper).postDelayed({
                playSfx(BALLROL)
                runOnUiThread {
                }

            }, 100)
        }

        mAdapter = HistoryModelAdapter(
            mContext,
            true,
            R.layout.layout_history_seven_numbers,
            normalnumber, extranumber
        )
        // The native-ad wrapper places an ad every 3 items around mAdapter.
        admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
            getResources().getString(R.string.native_ad_unit_id),
            mAdapter,
            "small",
            mContext
        )
            .adItemInterval(3)
            .build();


        // First page: arguments 0 and 9. The scroll listener later calls the same query with the
        // current item count and 10 to append more rows.
        mList = database?.getAllLottoItemsByFragmentIDLoadMore(fragid,0,9)
        Log.e("MioWuff","Mlist count is ${mList?.size}")
        mAdapter.setDataSet(mList)
        val linearLayoutManager = LinearLayoutManager(mContext)
        val dividerItemDecoration = DividerItemDecoration(
            binding.recyclerview.context,
            DividerItemDecoration.VERTICAL
        )
        val mDivider = ContextCompat.getDrawable(mContext, R.drawable.custom_divider)!!
        dividerItemDecoration.setDrawable(mDivider)
        binding.recyclerview.addItemDecoration(dividerItemDecoration)
        binding.recyclerview.layoutManager = linearLayoutManager
        // Must run after the layout manager line above, because addscrollistener installs its own
        // manager and reads its counts from that one.
        addscrollistener()



        if (!prefs.isPurchased) binding.recyclerview.adapter = mAdapter
        else binding.recyclerview.adapter = mAdapter


        mAdapter.setOnItemClickListener(object : HistoryModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, model: LottoNumberItems?, position: Int) {

            }

        })

        mAdapter.setOnItemLongClickListener(object :
            HistoryModelAdapter.OnItemLongClickListener {
            override fun onItemLongClicked(view: View?, model: LottoNumberItems?, position: Int) {

            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_occurences, menu)
        return true
    }
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled. Share and screenshot each run only when
        // prefs.isPurchased is true; otherwise the user sees the pro-only dialog.
        return when (item.itemId) {
            R.id.action_shareimage -> {
                if (prefs.isPurchased){
                sharePicture()}
                else {
                    showProVersionOnlyDialog()
                }
                true
            }
            R.id.action_screenshot -> {
                if (prefs.isPurchased){
                    prepareScreenshot()}
                else {
                    showProVersionOnlyDialog()
                }
                true
            }
            // The up arrow closes this screen rather than rebuilding the parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }



    /**
     * Chooses how to get a screenshot. If Permissions.writePermissionoverR returns true, it
     * captures at once. Below Android R, it asks for the permissions when any are missing, and the
     * callback finishes the job through screenshotactive. On R or later with a false check, the
     * final else still captures directly.
     */
    fun prepareScreenshot() {
        if (Permissions.writePermissionoverR(mContext)) {
            Log.e("MioWuff"," Permission is true because >= R")
            makeScreenshot() }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                // Set before launching the request so the result callback can tell that a
                // screenshot is pending.
                screenshotactive = true
                requestMultiplePermissions.launch(
                    Permissions.PERMISSIONS
                )
            } else {
                makeScreenshot()
            }

        else makeScreenshot()
    }


    /**
     * Captures binding.relativeroot as a bitmap and hands it to PictureTools to save. On Android P
     * and later it goes through PictureTools.getBitmapFromView with a callback; on older versions
     * it copies the view's drawing cache.
     */
    fun makeScreenshot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PictureTools.getBitmapFromView(
                binding.relativeroot,
                this
            ) { bitmap ->
                PictureTools.saveImageBitmapMediastore(bitmap, mContext)
            }
        } else {
            binding.relativeroot.isDrawingCacheEnabled = true
            binding.relativeroot.buildDrawingCache(true)
            // createBitmap copies the cached bitmap, so the copy does not depend on the view's
            // cache afterwards.
            val bitmap = Bitmap.createBitmap(binding.relativeroot.drawingCache)
            PictureTools.saveImageBitmapMediastore(bitmap, mContext)
        }
        Toasty.success(mContext, R.string.screenshot_saved, Toast.LENGTH_SHORT).show()
    }





    /**
     * Activity result launchers must be registered before the activity starts, which a property
     * initializer guarantees. The lambda receives a map from permission name to granted flag.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    )
    {
        permissions ->
        var permissiongranted = false
        permissions.entries.forEach {
            Log.e("DEBUG", "${it.key} = ${it.value}")
            // only the last reported permission decides
            permissiongranted = it.value

        }

       // Each pending flag is reset when acted on, so a later grant does not repeat the same
       // action.
       if (permissiongranted && screenshotactive)
       {
           screenshotactive = false
           makeScreenshot()
       }
       if (permissiongranted && pdfActive)
       {
           pdfActive = false
       }
       if (permissiongranted && docActive)
       {
           docActive = false
       }

    }




    /**
     * Renders binding.relativeroot into a bitmap and sends it to the system print dialog, scaled
     * to fit the page and printed in monochrome.
     */
    fun printfilenew()
    {

        var photoPrintHelper = PrintHelper(this);



        photoPrintHelper.scaleMode = PrintHelper.SCALE_MODE_FIT;
        photoPrintHelper.colorMode = PrintHelper.COLOR_MODE_MONOCHROME;
        var timeStamp: String? = null

        try {
            timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            timeStamp = "IMG_$timeStamp.jpg"
            binding.relativeroot.isDrawingCacheEnabled = true
            binding.relativeroot.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(binding.relativeroot.drawingCache)
            // The cache can be turned off again here, because createBitmap has already copied its
            // pixels.
            binding.relativeroot.isDrawingCacheEnabled = false


            photoPrintHelper.printBitmap("droids.jpg - test print", bitmap)

        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }




    /**
     * Builds a bitmap of binding.relativeroot the same way as makeScreenshot, then passes it to
     * PictureTools.createAndShareBitmap.
     */
    fun sharePicture()

    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PictureTools.getBitmapFromView(
                binding.relativeroot,
                this
            ) { bitmap ->
                PictureTools.createAndShareBitmap(bitmap!!, mContext)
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
     * Custom yes/no dialog. Yes deletes every stored draw for fragid and then reruns
     * getStatistics, so the list and tickers reflect the now empty data.
     */
    fun showChoice() {
        val dialog = Dialog(this, R.style.AlertDialogThemeMaterialDark)
        dialog.setContentView(R.layout.dialog_choice)

        dialog.setTitle(R.string.are_you_sure)
        val yesBtn = dialog.findViewById<MaterialButton>(R.id.btnYes)
        val noBtn = dialog.findViewById<MaterialButton>(R.id.btnNo)
        noBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
        yesBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
        yesBtn.setOnClickListener {
            database!!.deleteAllLottoItemsByFragmentID(fragid)
            // Recomputing after the delete rebuilds the adapter through OccurencesRecycler, so the
            // list shows the new counts.
            getStatistics(normalnumberrange, extranumberrange)
            dialog.dismiss()
        }

        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
    /**
     * AlertDialog variant of showChoice. Because setCancelable(false) is set, only the Yes or No
     * button closes it.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(R.string.delete).setMessage(R.string.are_you_sure)
            .setIcon(R.drawable.alert_icon).setCancelable(false)
        builder.setPositiveButton(R.string.yes) { dialogInterface, i ->
            val intent = Intent()
            database!!.deleteAllLottoItemsByFragmentID(fragid)
            getStatistics(normalnumberrange, extranumberrange)
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(resources.getString(R.string.no)) { dialogInterface, i -> dialogInterface.cancel() }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Creates a pool of up to 25 simultaneous streams tagged as game sound effects. It stores the
     * pool in soundPool and also returns it; onCreate uses the field.
     */
    private fun buildSoundPool(): SoundPool? {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            soundPool = SoundPool.Builder()
                .setMaxStreams(25)
                .setAudioAttributes(attributes)
                .build()
            // The listener only logs; sounds are not held back until it fires.
            soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
                Log.e("MioWuff","Loading sounds is complete")
            }
            return soundPool
        }



    fun buildBeforeAPI21() {
        // Replaces the pool with one built through the older constructor: 10 streams on the music
        // stream.
        soundPool = SoundPool(10, AudioManager.STREAM_MUSIC, 0)
    }

    /**
     * Plays the sample stored at soundIds[type] at full left and right volume, priority 1, no loop
     * and normal rate. type must be a valid index below NUM_SFX, and soundPool must not be null.
     */
    fun playSfx(type: Int) {
        val audio = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val  currentVolumeIndex = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

        val maxMusicVolumeIndex =  audio.getStreamVolume(AudioManager.STREAM_MUSIC)

        Log.d("MioWuff", "Played sound")
        soundPool!!.play(soundIds[type], 1f, 1f, 1, 0, 1f)
    }
    /**
     * Non-cancelable notice shown when a gated menu action is picked without a purchase; only the
     * OK button closes it.
     */
    fun showProVersionOnlyDialog() {
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(getString(R.string.premium_verson_title)).setMessage(getString(R.string.pro_version_only_summary))
            .setIcon(R.drawable.alert_icon).setCancelable(false)
        builder.setPositiveButton(R.string.okay) { dialogInterface, i -> dialogInterface.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    override fun onResume() {
        super.onResume()
        // The banner resumes after super.onResume and is paused before super.onPause, matching the
        // usual lifecycle order.
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.resume()
    }

    override fun onPause() {
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // Frees the pool's native audio resources; playSfx must not run after this.
        soundPool?.release()
        super.onDestroy()
    }

    /**
     * Declared as a member extension on Activity, so it can only be called within this class. On R
     * and later it hides the system bars and lets a swipe bring them back briefly; older versions
     * use the immersive full-screen flags.
     */
    fun Activity.hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * On R and later, content is still laid out behind the bars, which are made visible again.
     * Older versions keep only the layout flags, so the bars return while the content still
     * extends under them.
     */
    fun Activity.showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    fun prepareAdmobBanner() {
    }

    /**
     * Counts each number from 1 to normalnumberrange over all draws for fragid and keeps only
     * numbers seen at least once. For example, if 7 appears in 12 draws and 13 in none, the list
     * gets (7, 12) and has no entry for 13.
     */
    fun getStatistics(thenormalnumbersrange: Int, theextranumbersrange: Int) {

        var occlist: ArrayList<Occurences> = ArrayList()

        for (number in 1..normalnumberrange)
        {
            val occurrences = countOccurrencesInList(database!!.getAllLottoItemsByFragmentID(fragid), number)
            if (occurrences > 0)
                occlist.add(Occurences(number,occurrences))
        }
        for ((index, element) in occlist.withIndex()) {
            Log.e("MioWuff","Number is ${occlist[index].id} and occurences are ${occlist[index].numbercount} " )
        }

        // reversed() inverts the order of Occurences.COMPARE_BY_NUMBERCOUNT; the first entries of
        // that order feed the list and the tickers.
        Collections.sort(occlist, Occurences.COMPARE_BY_NUMBERCOUNT.reversed())
        OccurencesRecycler(occlist, database!!.getLottoItemsCountbyFragmentID(fragid))
        // minOf keeps the ticker count within the list. For example, with normalnumber 6 and only
        // 4 numbers ever drawn, 4 tickers are filled and the other three are hidden.
        showTopNumbers(occlist, minOf(normalnumber, occlist.size))
    }




    /**
     * Counts draws for one number. For a draw with fields 3, 7, 12, 19, 25, 31, 40 and numbereight
     * "7", the count for 7 rises by 2 (one for the first seven fields, one for the eighth).
     */
    fun countOccurrencesInList(array: ArrayList<LottoNumberItems>, number: Int): Int {
        var count = 0

        for (j in array.indices) {

            // a draw counts once even if the number shows up in several of the first seven fields
            if (array[j].numberone == number || array[j].numbertwo == number
                || array[j].numberthree == number || array[j].numberfour == number
                || array[j].numberfive == number || array[j].numbersix == number
                || array[j].numberseven == number) {
                count++;
            }
            // numbereight is a string. It is skipped when empty; otherwise it must hold an
            // integer, since toInt throws NumberFormatException on anything else.
            if(array[j].numbereight.isNotEmpty()) {
                if (array[j].numbereight.toInt() == number) {
                    count++;
                }
            }

        }

        return count
    }

    /**
     * Counts every cell equal to number, so repeats within one row each count. For example,
     * [[1,2,1],[1]] with 1 gives 3.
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
     * Skips null entries and counts the rest that equal number. For example, [5, null, 5] with 5
     * gives 2.
     */
    fun countOccurrences(array :ArrayList<Int?>,number :Int) :Int {
        var count = 0

        for (i in array.indices) {
            if (array[i] !=null)
            {
                if (array[i] ==number) {
                    count++
                }
            }

        }

        return  count
    }

    /**
     * contains compares by equals, so the Int argument matches a boxed entry of the same value,
     * and a null entry never matches.
     */
    fun checkIfContains(array : ArrayList<Int?>,number : Int) : Boolean
    {
        return array.contains(number)
    }

    /**
     * Attaches its own LinearLayoutManager and a listener that appends the next rows when a
     * downward scroll nears the end of the list.
     */
    fun addscrollistener() {
        val mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.setLayoutManager(mLayoutManager)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward or sideways scrolls (dy <= 0) never trigger a load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = recyclerView.getChildCount()
                    totalItemCount = mLayoutManager.getItemCount()
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition()
                    Log.e("MioWuff", " Visible item count is $visibleItemCount")
                    Log.e("MioWuff", " Total item count is $totalItemCount")
                    Log.e("MioWuff", " PastVisible Items count is $pastVisiblesItems")
                    if (loading) {
                        // The first scroll after a load sees the larger total. It records that
                        // total and clears loading, which opens the way for the next page.
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    // With 9 rows, 5 visible and first visible at 0: 9 - 5 = 4 <= 0 + 10, so the
                    // next rows are fetched starting at 9. loading then stays true until the total
                    // exceeds 9.
                    if (!loading && totalItemCount - visibleItemCount <= pastVisiblesItems + visibleThreshold) {
                        //End has been reached
                        val mListadds: MutableList<LottoNumberItems> = ArrayList()


                        val moreItems = database?.getAllLottoItemsByFragmentIDLoadMore(fragid,totalItemCount,10)
                        // Wrapping in ArrayList copies the result; if moreItems is null this call
                        // throws.
                        mList?.addAll(ArrayList(moreItems))
                        try {
                            // The same mList object is passed back to the adapter after growing in
                            // place; only IllegalStateException is caught here.
                            mAdapter.setDataSet(mList)
                        }catch (e: IllegalStateException){}

                        loading = true
                    }
                }
            }
        })
    }

    /**
     * Shows the tallies through a fresh OccurencesModelAdapter and layout manager on each call. It
     * passes the fragment's total draw count as entries, and it binds the button that closes the
     * screen.
     */
    fun OccurencesRecycler(occlist: ArrayList<Occurences>, entries : Int)

    {
        val occurencesAdapter = OccurencesModelAdapter(
            mContext,
            true,
            R.layout.layout_occurences,
            entries)
        occurencesAdapter.setDataSet(occlist)
        val linearLayoutManager = LinearLayoutManager(mContext)
        val dividerItemDecoration = DividerItemDecoration(
            binding.recyclerview.context,
            DividerItemDecoration.VERTICAL
        )

        val mDivider = ContextCompat.getDrawable(mContext, R.drawable.custom_divider)!!
        dividerItemDecoration.setDrawable(mDivider)
        // This runs again after each delete, and the list keeps its first divider.
        if (binding.recyclerview.itemDecorationCount == 0) binding.recyclerview.addItemDecoration(dividerItemDecoration)

        binding.recyclerview.layoutManager = linearLayoutManager
        binding.recyclerview.adapter = occurencesAdapter
        binding.basicappbutton.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Fills the first thenormalnumbers tickers with the top numbers in list order and hides the
     * rest. Each ticker gets the digit character list, then is set to 0 and then to the number. A
     * value of 0 or above 7 matches no branch and leaves the views as they were. No branch sets a
     * ticker back to VISIBLE, so one hidden by an earlier call stays hidden.
     */
    fun showTopNumbers(occlist: ArrayList<Occurences>, thenormalnumbers: Int) {

        if (thenormalnumbers == 1) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())

            binding.txtmegam41.text = "0"
            // Index access requires occlist to hold at least thenormalnumbers entries, which the
            // minOf in getStatistics ensures.
            binding.txtmegam41.text = occlist[0].id.toString()
            binding.txtmegam42.visibility = View.GONE
            binding.txtmegam43.visibility = View.GONE
            binding.txtmegam44.visibility = View.GONE
            binding.txtmegam45.visibility = View.GONE
            binding.txtmegam46.visibility = View.GONE
            binding.txtmegam47.visibility = View.GONE
        }
        if (thenormalnumbers == 2) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam41.text = "0"
            binding.txtmegam41.text = occlist[0].id.toString()
            binding.txtmegam42.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam42.text = "0"
            binding.txtmegam42.text = occlist[1].id.toString()
            binding.txtmegam43.visibility = View.GONE
            binding.txtmegam44.visibility = View.GONE
            binding.txtmegam45.visibility = View.GONE
            binding.txtmegam46.visibility = View.GONE
            binding.txtmegam47.visibility = View.GONE
        }
        if (thenormalnumbers == 3) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam41.text = "0"
            binding.txtmegam41.text = occlist[0].id.toString()

            binding.txtmegam42.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam42.text = "0"
            binding.txtmegam42.text = occlist[1].id.toString()

            binding.txtmegam43.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam43.text = "0"
            binding.txtmegam43.text = occlist[2].id.toString()

            binding.txtmegam44.visibility = View.GONE
            binding.txtmegam45.visibility = View.GONE
            binding.txtmegam46.visibility = View.GONE
            binding.txtmegam47.visibility = View.GONE
        }

        if (thenormalnumbers == 4) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam41.text = "0"
            binding.txtmegam41.text = occlist[0].id.toString()

            binding.txtmegam42.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam42.text = "0"
            binding.txtmegam42.text = occlist[1].id.toString()

            binding.txtmegam43.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam43.text = "0"
            binding.txtmegam43.text = occlist[2].id.toString()

            binding.txtmegam44.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam44.text = "0"
            binding.txtmegam44.text = occlist[3].id.toString()

            binding.txtmegam45.visibility = View.GONE
            binding.txtmegam46.visibility = View.GONE
            binding.txtmegam47.visibility = View.GONE
        }

        if (thenormalnumbers == 5) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam41.text = "0"
            binding.txtmegam41.text = occlist[0].id.toString()

            binding.txtmegam42.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam42.text = "0"
            binding.txtmegam42.text = occlist[1].id.toString()

            binding.txtmegam43.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam43.text = "0"
            binding.txtmegam43.text = occlist[2].id.toString()

            binding.txtmegam44.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam44.text = "0"
            binding.txtmegam44.text = occlist[3].id.toString()

            binding.txtmegam45.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam45.text = "0"
            binding.txtmegam45.text = occlist[4].id.toString()

            binding.txtmegam46.visibility = View.GONE
            binding.txtmegam47.visibility = View.GONE
        }

        if (thenormalnumbers == 6) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam41.text = "0"
            binding.txtmegam41.text = occlist[0].id.toString()

            binding.txtmegam42.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam42.text = "0"
            binding.txtmegam42.text = occlist[1].id.toString()

            binding.txtmegam43.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam43.text = "0"
            binding.txtmegam43.text = occlist[2].id.toString()

            binding.txtmegam44.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam44.text = "0"
            binding.txtmegam44.text = occlist[3].id.toString()

            binding.txtmegam45.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam45.text = "0"
            binding.txtmegam45.text = occlist[4].id.toString()

            binding.txtmegam46.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam46.text = "0"
            binding.txtmegam46.text = occlist[5].id.toString()

            binding.txtmegam47.visibility = View.GONE
        }

        if (thenormalnumbers == 7) {
            binding.txtmegam41.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam41.text = "0"
            binding.txtmegam41.text = occlist[0].id.toString()

            binding.txtmegam42.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam42.text = "0"
            binding.txtmegam42.text = occlist[1].id.toString()

            binding.txtmegam43.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam43.text = "0"
            binding.txtmegam43.text = occlist[2].id.toString()

            binding.txtmegam44.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam44.text = "0"
            binding.txtmegam44.text = occlist[3].id.toString()

            binding.txtmegam45.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam45.text = "0"
            binding.txtmegam45.text = occlist[4].id.toString()

            binding.txtmegam46.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam46.text = "0"
            binding.txtmegam46.text = occlist[5].id.toString()

            binding.txtmegam47.setCharacterLists(TickerUtils.provideNumberList())
            binding.txtmegam47.text = "0"
            binding.txtmegam47.text = occlist[6].id.toString()
        }

    }

    companion object {
        /**
         * Index of the ball-roll sample in soundIds; it must stay below NUM_SFX.
         */
        private const val BALLROL = 0
        const val NEW_GAME = 1
    }



}
