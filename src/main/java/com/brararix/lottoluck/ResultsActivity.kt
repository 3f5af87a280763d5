/*
 * Draws and shows one set of lottery numbers, plus an extra set, for the lottery system described
 * by the launching intent's extras. onCreate copies those extras into fields and calls
 * showResults. showResults parses the "start,stop" pool string, draws numbers through
 * Calculations, saves the draw to LottoDatabase and binds it to a horizontal list, then passes the
 * extra pool to showExtraResults for a second list. The generate-again button repeats the same
 * call with the stored fields. Unless prefs.isPurchased is set, a banner and an interstitial are
 * prepared, and drawing needs a network connection.
 */
package com.brararix.lottoluck

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.adapter.NumberAdapter
import com.brararix.lottoluck.adapter.NumberAdapterExtra
import com.brararix.lottoluck.admobstuff.AdmobAdsAdaptive
import com.brararix.lottoluck.admobstuff.InterstitAdvertising
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.databinding.ActivityResultsBinding
import com.brararix.lottoluck.models.Calculations
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.utilskotlin.ConnectionDetector
import es.dmoral.toasty.Toasty
import kotlin.ranges.IntRange

class ResultsActivity : AppCompatActivity() {
    lateinit var recyclerview: RecyclerView
    private lateinit var binding: ActivityResultsBinding
    private lateinit var numbersAdapter: NumberAdapter
    private lateinit var numbersExtraAdapter: NumberAdapterExtra
    /**
     * Holds the latest main draw. It is replaced on every showResults call and read when the
     * database row is filled.
     */
    private lateinit var thenumbers: IntArray
    private lateinit var thenumbersextra: IntArray
    /**
     * Comma-separated bounds of the main pool. For example, "1,49" becomes the inclusive range
     * 1..49. It is parsed again on every draw.
     */
    var poolnumbers: String = ""
    var poolnumbersextra: String = ""
    private lateinit var mContext: Context
    private lateinit var prefs: Prefs
    private lateinit var actionBar: ActionBar
    var mInterstitial: InterstitAdvertising? = null

    //lottos properties
    private lateinit var cd: ConnectionDetector
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    /**
     * Copied onto each saved row as idfragment.
     */
    private var lottosystemid: Int = 0
    var begin: Int = 0
    var end: Int = 0
    var numberscount: Int = 0
    var numbersextra: Int = 0
    private var pick: Int? = null
    private var pool: Int? = null
    private lateinit var lottoDatabase: LottoDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_results)

        //region binding views
        binding = ActivityResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        prefs = Prefs(mContext)
        lottoDatabase = LottoDatabase(mContext)
        //endregion

        //region Toolbar
        setSupportActionBar(binding.toolbar)

        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        //endregion
        //Connection detector, used before generating numbers
        cd = ConnectionDetector(
            mContext
        )

        //region Ads
        if(!prefs.isPurchased) {
            prepareAdmobBanner()
            prepareinterstitial()
        }

        //endregion

        //region bundle for lottosystem
        val extras: Bundle? = intent.extras
        if (extras != null) {
            // getInt gives 0 for a missing key. getString gives null for a missing key, and the !!
            // on both pool strings then throws.
            lottosystemid = extras.getInt("lottoid")
            begin = extras.getInt("begin")
            end = extras.getInt("end")
            numberscount = extras.getInt("numberscount")
            poolnumbers = extras.getString("pool")!!
            numbersextra = extras.getInt("numbersextra")
            poolnumbersextra = extras.getString("extrapool")!!

            // Without extras nothing is drawn here. A later button press reaches showResults with
            // an empty pool string, whose parse fails and returns early.
            showResults(begin, end, numberscount, poolnumbers, numbersextra, poolnumbersextra)
        }
        binding.generateAgainButton.setOnClickListener {
            showResults(begin, end, numberscount, poolnumbers, numbersextra, poolnumbersextra)
            // The draw above runs before this check, whatever its outcome. Starting from a count
            // of 1, presses raise the count to 2, 3 and 4, and the fourth press shows the ad and
            // resets the count to 1. mInterstitial is null for purchasers, so the ?. call skips
            // the ad while the counter still changes.
            if(prefs.interstitCount >=4){
                mInterstitial?.showInterstitial()
                prefs.interstitCount = 1
            }else{
                prefs.interstitCount = prefs.interstitCount + 1
            }
        }
        //endregion
    }

//region Actionbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.getItemId()) {
            // Only the toolbar's up arrow is handled. Returning true marks every item as consumed.
            android.R.id.home -> finish()
        }
        return true
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // admobAdsAdaptive stays null for purchasers, so the banner calls here and in onPause are
        // skipped.
        admobAdsAdaptive?.resume()
    }
    override fun onPause() {
        admobAdsAdaptive?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

//region Admob Adaptive size banner
    private fun prepareAdmobBanner() {
        val adContainer = binding.adViewContainer
        // The banner is placed inside binding.adViewContainer.
        admobAdsAdaptive = AdmobAdsAdaptive(mContext, adContainer)

        admobAdsAdaptive?.prepareAdmobBanner()
    }
//endregion

//region Admob Interstitial
    fun prepareinterstitial(){
        mInterstitial = InterstitAdvertising(this@ResultsActivity, mContext)
    }
//endregion

    fun showResults(
        begin: Int,
        end: Int,
        numberscounts: Int,
        poolnumberstring: String,
        extranumber: Int,
        extrapool: String
    ) {

        //region connection
        if(!prefs.isPurchased){
            // Only non-purchasers need a connection. Without one, a toast is shown and nothing is
            // drawn, saved or redrawn, so the previous lists stay on screen.
            if (!cd.isNetworkAvailable) {
                Toasty.error(mContext, resources.getString(R.string.use_internet_message), Toast.LENGTH_LONG).show()
                return
            }
        }

        //endregion
        //region main numberspool
        //region string to int
        val bounds = try {
            // For example, "1, 49" is split and trimmed to [1, 49]. A non-numeric part throws, and
            // the method returns before the screen or the database changes.
            poolnumberstring.split(",").map { it.trim().toInt() }.toIntArray()
        } catch (error: Exception) {
            error.printStackTrace()
            return
        }
        //endregion

        val start = bounds[0]
        val stop = bounds[1]
        numbersAdapter = NumberAdapter(mContext)

        //region number range - generate unique random numbers
        val numbersequence = IntRange(start = start, endInclusive = stop)
        // The switch below reads thenumbers[0] through thenumbers[numberscounts - 1], so this call
        // must return at least that many values.
        thenumbers = Calculations.generateUniqueRandomNumbers(numbersequence, numberscounts)

        numbersAdapter.setDataSet(thenumbers)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        //region save items to database
        val lottoItem = LottoNumberItems()
        lottoItem.idfragment = lottosystemid
        lottoItem.normalnumbers = numberscounts
        lottoItem.extranumbers = extranumber
        // The time is in milliseconds since the epoch. A new draw starts unmarked as a favourite
        // (0).
        lottoItem.thetime = System.currentTimeMillis()
        lottoItem.favourite = 0
        when(numberscounts){
            1 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = 0
                lottoItem.numberthree = 0
                lottoItem.numberfour = 0
                lottoItem.numberfive = 0
                lottoItem.numbersix = 0
                lottoItem.numberseven = 0
            }

            2 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = thenumbers[1]
                lottoItem.numberthree = 0
                lottoItem.numberfour = 0
                lottoItem.numberfive = 0
                lottoItem.numbersix = 0
                lottoItem.numberseven = 0
            }
            3 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = thenumbers[1]
                lottoItem.numberthree = thenumbers[2]
                lottoItem.numberfour = 0
                lottoItem.numberfive = 0
                lottoItem.numbersix = 0
                lottoItem.numberseven = 0
            }
            4 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = thenumbers[1]
                lottoItem.numberthree = thenumbers[2]
                lottoItem.numberfour = thenumbers[3]
                lottoItem.numberfive = 0
                lottoItem.numbersix = 0
                lottoItem.numberseven = 0
            }
            5 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = thenumbers[1]
                lottoItem.numberthree = thenumbers[2]
                lottoItem.numberfour = thenumbers[3]
                lottoItem.numberfive = thenumbers[4]
                lottoItem.numbersix = 0
                lottoItem.numberseven = 0
            }
            6 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = thenumbers[1]
                lottoItem.numberthree = thenumbers[2]
                lottoItem.numberfour = thenumbers[3]
                lottoItem.numberfive = thenumbers[4]
                lottoItem.numbersix = thenumbers[5]
                lottoItem.numberseven = 0
            }
            7 -> {
                lottoItem.numberone = thenumbers[0]
                lottoItem.numbertwo = thenumbers[1]
                lottoItem.numberthree = thenumbers[2]
                lottoItem.numberfour = thenumbers[3]
                lottoItem.numberfive = thenumbers[4]
                lottoItem.numbersix = thenumbers[5]
                lottoItem.numberseven = thenumbers[6]

            }
        }
        // The row is saved before the list is bound. Every draw that gets past the parse is
        // stored, including each regenerate.
        lottoDatabase.addlottoItem(lottoItem)
        //endregion

        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.adapter = numbersAdapter

        //endregion
        //endregion

        //region extra number pool
        showExtraResults(extranumber, extrapool)
        //endregion
    }

    /**
     * Draws and shows the extra numbers in the second list without saving them. It has no
     * connection check of its own; showResults performs that check before calling it.
     */
    fun showExtraResults(
        extranumber: Int,
        extrapool: String
    ) {
//region string to int
        val bounds = try {
            // Same "start,stop" format as the main pool. A bad value, or a pool of fewer than two
            // values, returns without touching the extra row.
            extrapool.split(",").map { it.trim().toInt() }.toIntArray().also { require(it.size > 1) }
        } catch (error: Exception) {
            error.printStackTrace()
            return
        }
        //endregion

        val start = bounds[0]
        // The require above guarantees that both indices exist here.
        val stop = bounds[1]
        numbersExtraAdapter = NumberAdapterExtra(mContext)

        //region number range - generate unique random numbers
        val numbersequence = IntRange(start = start, endInclusive = stop)
        // extranumber comes from the numbersextra extra. For example, the pool "1,10" with
        // extranumber 2 asks Calculations for 2 values from 1..10.
        thenumbersextra = Calculations.generateUniqueRandomNumbers(numbersequence, extranumber)

        numbersExtraAdapter.setDataSet(thenumbersextra)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewextranumbers.layoutManager = layoutManager
        // Like the main list, this list gets a new layout manager and adapter on each draw.
        binding.recyclerviewextranumbers.adapter = numbersExtraAdapter

        //endregion
    }
}
