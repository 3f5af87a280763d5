/*
 * Shows the saved lotto systems in a list and opens an editor screen for them. onCreate sets up
 * the toolbar with up navigation, the helper objects, an ad banner for users who have not
 * purchased, and a button for adding an entry. onResume rebuilds the adapter from the database
 * each time the screen returns, so changes saved in the editor appear. Taps on items open the
 * editor in edit mode. For users who have not purchased, that depends on whether ads are serving,
 * or otherwise on a demo counter kept in Prefs. The banner helper is paused and resumed together
 * with the activity.
 */
package com.brararix.lottoluck.addedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brararix.lottoluck.R
import com.brararix.lottoluck.adapter.LottoSystemsModelAdapter
import com.brararix.lottoluck.admobstuff.AdmobAdsAdaptiveCollapsibleTop
import com.brararix.lottoluck.constentstuff.CheckConsent
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.databinding.ActivityLottosystemsMainBinding
import com.brararix.lottoluck.models.LottoSystems
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.utilskotlin.DayNightTools

class ActivityLottoSystemsMain : AppCompatActivity() {
    private lateinit var mContext: Context
    private lateinit var actionBar: ActionBar
    private var menu: Menu? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    private lateinit var prefs: Prefs

    lateinit var lottoDatabase: LottoDatabase
    private var mAdapter: LottoSystemsModelAdapter? = null
    private lateinit var binding: ActivityLottosystemsMainBinding
    private lateinit var dayNightTools: DayNightTools
    private lateinit var checkConsent: CheckConsent
    /**
     * Stays null for users who have purchased, because prepareAdmobBanner is only called
     * otherwise; onResume and onPause both check for null before forwarding to it.
     */
    private var admobAdsAdaptive: AdmobAdsAdaptiveCollapsibleTop? = null

    //Scrolling
    var totalItemCount = 0
    var visibleItemCount = 0
    private var loading = true
    var pastVisiblesItems = 0
    var productsCount = 0

    //Our collections
    var thedataset = ArrayList<LottoSystems>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLottosystemsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // setSupportActionBar has just been given the binding's toolbar, so supportActionBar is
        // set at this point and the !! does not throw.
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)

        // mContext must be assigned before the helpers below, since each takes it in its
        // constructor.
        mContext = this
        prefs = Prefs(mContext)
        dayNightTools = DayNightTools(mContext)
        lottoDatabase = LottoDatabase(mContext)
        checkConsent = CheckConsent(this, mContext)

        title = resources.getString(R.string.app_name)

        if (!prefs.isPurchased()) {
            prepareAdmobBanner()

        }
        // Both branches start the editor with startmode "addentry" and no lotto system id, so
        // adding is not limited by purchase, ads or demo count the way editing is.
        binding.fab.setOnClickListener {
            if (!prefs.isPurchased()) {
                val  intent =
                    Intent(this, AddEditLottoActivity::class.java).putExtra("startmode","addentry")
                this.startActivity(intent)
            } else {

                val  intent =
                    Intent(this, AddEditLottoActivity::class.java).putExtra("startmode","addentry")
                this.startActivity(intent)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Sets visibility on every item except the given one, compared by identity; with a null
     * exception every item is changed.
     */
    private fun setItemsVisibility(menu: Menu, exception: MenuItem?, visible: Boolean) {
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (item !== exception) item.isVisible = visible
        }
    }

    private fun setItemsVisibility(menu: Menu, visible: Boolean) {
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            item.isVisible = visible
        }
    }

    /**
     * The up arrow finishes the activity; every item, home included, still goes on to super, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive!!.resume()
        }
        Log.e("MioWuff", " RecipeCatsMain on Resume")
        // Runs on every resume, including the first one after onCreate, so the list is loaded once
        // at start and again after returning from the editor.
        loadall()
    }

    override fun onPause() {
        admobAdsAdaptive?.pause()
        super.onPause()
    }

    // Loads all lotto systems into the list
    fun loadall() {
        // A fresh adapter is built on each call, so both listeners below are registered again on
        // the new instance.
        mAdapter = LottoSystemsModelAdapter(this)

         //prepare our list of data to be passed to recyclerview
        thedataset = lottoDatabase.getAllLottoSystems()


        mAdapter!!.setDataSet(thedataset)
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(object : LottoSystemsModelAdapter.OnItemClickListener {
            override fun onItemClick(view: View, modelid: Int, position: Int) {
                Log.e("MioWuff", "The clicked id is $modelid")
                // Purchasers always open the editor; non-purchasers go through the ad check and
                // then the demo count.
                if (!prefs.isPurchased()) {
                    // While ads are serving, non-purchasers can edit freely and the demo count is
                    // left unchanged.
                    if (checkConsent.AdsAreServing()) {
                        val  intent =
                                Intent(mContext, AddEditLottoActivity::class.java).putExtra("lottosystemid",modelid).putExtra("startmode","edit")
                            startActivity(intent)
                    } else {
                        // Without ads, editing is limited by the remaining demo count
                        if (prefs.getDemoAppCount() > 0) {
                            // Each allowed edit costs one demo. For example, a count of 3 becomes
                            // 2 and the editor opens; once the count reaches 0, taps do nothing.
                            prefs.setDemoAppCount(prefs.getDemoAppCount() - 1)
                            val  intent =
                                Intent(mContext, AddEditLottoActivity::class.java).putExtra("lottosystemid",modelid).putExtra("startmode","edit")
                            startActivity(intent)
                        }
                    }
                } else {
                    val  intent =
                            Intent(mContext, AddEditLottoActivity::class.java).putExtra("lottosystemid",modelid).putExtra("startmode","edit")
                        startActivity(intent)

                }
            }
        })

        mAdapter!!.setOnItemLongClickListener(object : LottoSystemsModelAdapter.OnItemLongClickListener{
            // Long presses are received but take no action.
            override fun onItemLongClicked(view: View, model: LottoSystems) {
            }
        })
    } //end of loadAll




    override fun onDestroy() {
        super.onDestroy()
        Log.e("MioWuff", "destroyed")
    }

    /**
     * Does nothing when no view currently has focus.
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }





    //AdMob
    fun prepareAdmobBanner() {
        // The container comes from the layout binding, so this must run after setContentView in
        // onCreate.
        val adViewContainer = binding.adViewContainer
        admobAdsAdaptive =
            AdmobAdsAdaptiveCollapsibleTop(this, mContext, adViewContainer)
        // The helper is built first so that the field is non-null before the banner is prepared
        // and before later resume or pause calls.
        admobAdsAdaptive!!.prepareAdmobBanner()
    }

    fun prepareinterstitial() {
    }

    companion object {
        const val TAG = "RecipeCatsgment"

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val SPEECH_REQUEST_CODE = 0x101
        private const val PERMISSION_CAMERA = 0x73
    }
}
