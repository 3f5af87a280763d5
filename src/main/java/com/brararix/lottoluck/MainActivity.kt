/*
 * Runs the main screen: the user picks a lotto system from a spinner, then opens either a results
 * screen or a history screen, and the chosen system's number ranges are passed along as intent
 * extras. setUpSpinners runs on every onResume and fills the spinner. Its listener stores the
 * chosen position and the matching database row in fields that showResults and showStatistics
 * read. Both of those return early while position 0 is selected. For users without a purchase,
 * onCreate uses CheckConsent to decide whether to build the banner and interstitial, and the
 * generate and add buttons fall back to a stored trial counter or an offer dialog when ads are not
 * serving.
 */
package com.brararix.lottoluck

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.kobakei.ratethisapp.RateThisApp
import com.brararix.lottoluck.adapter.NumberAdapter
import com.brararix.lottoluck.addedit.ActivityLottoSystemsMain
import com.brararix.lottoluck.admobstuff.AdmobAdsAdaptive
import com.brararix.lottoluck.admobstuff.GetAdInfo
import com.brararix.lottoluck.admobstuff.InterstitAdvertising
import com.brararix.lottoluck.configs.Configs
import com.brararix.lottoluck.constentstuff.CheckConsent
import com.brararix.lottoluck.constentstuff.ConsentFunctionsKotlin
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.databinding.ActivityMainBinding
import com.brararix.lottoluck.models.Calculations
import com.brararix.lottoluck.models.LottoSystems
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.premiumversion.SubscriptionActivityMulti
import com.brararix.lottoluck.statistics.ShowHistoryActivity
import com.brararix.lottoluck.utilskotlin.ConnectionDetector
import com.brararix.lottoluck.utilskotlin.NightModeTools

import es.dmoral.toasty.Toasty

import `in`.myinnos.inappupdate.InAppUpdate

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class MainActivity : AppCompatActivity() {

    private var selectedspinnereventextras = 0
    private var thenumbers: IntArray? = null
    /**
     * Database row matching the current spinner position. It is replaced in onItemSelected and
     * read by showResults and showStatistics, and stays a default LottoSystems until a position
     * above 0 is chosen.
     */
    var actualLottoSystem = LottoSystems()
    var isInternetPresent = false
    private var lottosystemitems: Array<String?> = emptyArray()
    private var lottonumberitems: Array<String>? = null
    /**
     * Spinner position of the chosen system. A value of 0 means nothing is chosen, which makes the
     * generate button, showResults and showStatistics stop with an error toast.
     */
    private var selectedlottosystemspinner = 0
    /**
     * Id of the chosen database row, sent to both target screens as the "lottoid" extra.
     */
    private var selectedlottosystemid = 0
    private var lottoSystemSpinner: Spinner? = null
    private var selectedspinnerevent = 0
    private var lottonumberitemsextras: Array<String>? = null
    private lateinit var cd: ConnectionDetector
    var thedataset = ArrayList<LottoSystems>()

    private var numbersAdapter: NumberAdapter? = null
    private lateinit var lottoDatabase: LottoDatabase
    lateinit var mContext: Context

    /**
     * Stays null unless prepareinterstitial ran, which happens only for unpurchased users. That is
     * why both launch methods check it before showing an ad.
     */
    var mInterstitial: InterstitAdvertising? = null
    lateinit var recyclerview: RecyclerView
    /**
     * Null when no banner was built, so the ?. calls in onResume and onPause then do nothing.
     */
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private lateinit var prefs: Prefs
    /**
     * Assigned near the end of onCreate, after the button listeners are registered. The listeners
     * dereference it with !!, which relies on clicks only being delivered after onCreate has
     * finished.
     */
    private var checkConsent: CheckConsent? = null
    private lateinit var consentFunctionsKotlin: ConsentFunctionsKotlin
    private lateinit var getAdInfo: GetAdInfo
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var context: Context
    private lateinit var binding: ActivityMainBinding

    /**
     * Possible outcomes of validateInput, with one value for each check it makes.
     */
    private enum class ValidationStatus {
        NO_INPUT, INPUT_NOT_A_NUMBER, INVALID_PICK, INVALID_POOL, PICK_GREATER_THAN_POOL, SUCCESS
    }

    private fun findButtonById(id: Int): Button {
        return findViewById(id)
    }

    private fun findTextViewById(id: Int): TextView {
        return findViewById(id)
    }

    /**
     * Checks a pick count against a pool size, both given as text. If either string is empty the
     * result is NO_INPUT, and a non-integer gives INPUT_NOT_A_NUMBER. Pick is tested before pool,
     * so "0","0" gives INVALID_PICK, "5","0" gives INVALID_POOL, "7","6" gives
     * PICK_GREATER_THAN_POOL and "6","49" gives SUCCESS.
     */
    private fun validateInput(pickString: String, poolString: String): ValidationStatus {
        var status = ValidationStatus.SUCCESS
        if (pickString.isNotEmpty() && poolString.isNotEmpty()) {
            try {
                val pick = pickString.toInt()
                val pool = poolString.toInt()
                if (pick <= 0) {
                    status = ValidationStatus.INVALID_PICK
                } else if (pool <= 0) {
                    status = ValidationStatus.INVALID_POOL
                } else if (pick > pool) {
                    status = ValidationStatus.PICK_GREATER_THAN_POOL
                }
            } catch (nfe: NumberFormatException) {
                status = ValidationStatus.INPUT_NOT_A_NUMBER
            }
        } else {
            status = ValidationStatus.NO_INPUT
        }
        return status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both context fields point at this activity; the helpers below take whichever one they
        // were written against.
        context = this
        mContext = this


        lottoDatabase = LottoDatabase(mContext)
        prefs = Prefs(context)


        getAdInfo = GetAdInfo(context)
        getAdInfo.adId

        setSupportActionBar(binding.toolbar)
        val actionbar = supportActionBar
        actionbar?.setIcon(R.drawable.appicon)

        cd = ConnectionDetector(mContext)

        // The connectivity dialog is gated twice: by Configs.checkinet here, and inside
        // checkInternet by the purchase flag.
        if (Configs.checkinet)
            checkInternet()


        // Monitor launch times and interval from installation
        RateThisApp.onCreate(context)

        // If the conditions are satisfied, show Rate dialog
        try {
            // The config must be passed to init before showRateDialogIfNeeded so that the check
            // uses these thresholds. Any exception from the rating library is printed and startup
            // continues.
            val config = RateThisApp.Config(7, 5)
            RateThisApp.init(config)
            RateThisApp.showRateDialogIfNeeded(
                this.context,
                R.style.AlertDialogThemeMaterialDark
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Created once here and reused by the resume-time update check in onResume.
        appUpdateManager = AppUpdateManagerFactory.create(context)
        InAppUpdate.setImmediateUpdate(appUpdateManager, this)

        // Unpurchased users need a network connection to open statistics; purchased users skip the
        // check.
        binding.statsButton.setOnClickListener {
            if (!prefs.isPurchased) {
                if (!cd.isNetworkAvailable) {
                    Toasty.error(
                        mContext,
                        resources.getString(R.string.use_internet_message),
                        Toasty.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
            }

            // Show Statistics
            showStatistics()
        }

        // For unpurchased users while ads are not serving, the system editor opens only while the
        // trial counter is above 0; otherwise the offer dialog appears. In every other case the
        // editor opens directly. This path does not decrement the counter.
        binding.addButton.setOnClickListener {
            if (!prefs.isPurchased) {
                if (!checkConsent!!.AdsAreServing()) {
                    if (prefs.demoAppCount > 0) {
                        startActivity(Intent(this, ActivityLottoSystemsMain::class.java))
                    } else {
                        customdialog()
                    }
                } else {
                    startActivity(Intent(this, ActivityLottoSystemsMain::class.java))
                }
            } else {
                startActivity(Intent(this, ActivityLottoSystemsMain::class.java))
            }
        }


        // Generate
        binding.generateButton.setOnClickListener {
            // Checks run in order: a system must be chosen, then unpurchased users need a network
            // connection, then the trial dialog replaces direct results while ads are not serving.
            if (selectedlottosystemspinner == 0) {
                Toasty.error(
                    mContext,
                    resources.getString(R.string.choose_a_lotto_system),
                    Toasty.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            if (!prefs.isPurchased) {
                if (!cd.isNetworkAvailable) {
                    Toasty.error(
                        mContext,
                        resources.getString(R.string.use_internet_message),
                        Toasty.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
            }

            if (!prefs.isPurchased) {
                if (!checkConsent!!.AdsAreServing()) {
                    // The counter is passed in for display; the stored value is only decremented
                    // when the user confirms inside the dialog.
                    showTrialDialog(prefs.demoAppCount)
                } else showResults()
            } else showResults()
        }


        checkConsent = CheckConsent(this, this.context)
        consentFunctionsKotlin = ConsentFunctionsKotlin(context)

        if (!prefs.isPurchased) {
            // EU users get the consent check started before the ad decision below is made.
            if (checkConsent!!.IsUserinEurope()) {
                checkConsent!!.initConsentCheck()
                Log.e("MioWuff", "User is in europe")
            }


            // Outside the EU, ads are prepared unconditionally. EU users get them only if
            // AdsAreServing already reports true here. Purchased users never reach this block, so
            // both ad fields stay null for them.
            if (!checkConsent!!.IsUserinEurope()) {
                prepareAdmobBanner()
                prepareinterstitial()
            } else if (checkConsent!!.AdsAreServing()) {
                prepareAdmobBanner()
                prepareinterstitial()
            }
            if (!checkConsent!!.AdsAreServing()) {
                Log.e("CONSENTSTUFF", " Ads are not serving")
            } else {
                Log.e("CONSENTSTUFF", " Ads are serving OK")
            }
        }
    }


    /**
     * Back is consumed by returning true, so the activity only closes through the confirm dialog.
     * Menu is logged and returns false, so it is not consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val title = resources.getString(R.string.exitapp)
            val message = resources.getString(R.string.exitapp1)
            showAlertMessage(this, R.drawable.alert_icon, title, message)
            return true
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            Log.e("KeycodeMenu", "clicked")
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Non-cancelable, so the user must choose a button. The negative button, labelled exitappyes,
     * finishes the activity; the positive one, labelled exitappno, only closes the dialog.
     */
    private fun showAlertMessage(context: Context, icon: Int, title: String, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setIcon(icon)
        builder.setMessage(message)
            .setCancelable(false)
            .setNegativeButton(
                resources.getString(R.string.exitappyes)
            ) { dialog, id -> finish() }
            .setPositiveButton(
                resources.getString(R.string.exitappno)
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.setTitle(title)
        alert.show()
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, so systems added in the editor appear when the user returns and
        // the saved spinner position is reapplied.
        setUpSpinners()

        InAppUpdate.setImmediateUpdateOnResume(appUpdateManager, this)

        admobAdsAdaptive?.resume()
        if (Configs.checkinet)
            checkInternet()
    }

    override fun onPause() {
        // The banner is paused before the activity's own pause handling runs.
        admobAdsAdaptive?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    fun prepareinterstitial() {
        mInterstitial = InterstitAdvertising(this, mContext)
    }

    fun prepareAdmobBanner() {
        admobAdsAdaptive =
            AdmobAdsAdaptive(mContext, binding.adViewContainer)
        admobAdsAdaptive?.prepareAdmobBanner()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        return when (id) {
            R.id.action_about -> {
                showAboutDialog()
                true
            }
            // Acts only for unpurchased users. EU users go either to the system ads privacy
            // settings or to the consent form, depending on whether the stored ad id equals the
            // fixed all-zero string. Everyone else gets an information dialog.
            R.id.action_consent -> {
                if (!prefs.isPurchased) {
                    val userineurope = checkConsent!!.IsUserinEurope()
                    if (userineurope) {
                        if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000") {
                            startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
                        } else checkConsent?.loadFormoptionsfromUserlink()
                    } else {
                        val title = resources.getString(R.string.consenttitle)
                        val message = resources.getString(R.string.consent_message)
                        showOKDialog(title, message)
                    }
                }
                true
            }
            R.id.action_premiumversion -> {
                startActivity(Intent(this, SubscriptionActivityMulti::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Repeats the selection check because the trial dialog can also call this method directly.
     */
    fun showResults() {
        if (selectedlottosystemspinner == 0) {
            Toasty.error(mContext, resources.getString(R.string.choose_a_lotto_system), Toasty.LENGTH_LONG).show()
            return
        }

        val theextranumberscount = actualLottoSystem.extranumberscount

        val thenormalnumberscount = actualLottoSystem.normalnumberscount
        val thenormalnumbersrange = actualLottoSystem.normalnumberspool

        // normalnumberspool is read as comma-separated integers. For example, "1, 49" becomes [1,
        // 49], giving begin 1 and end 49. Any non-numeric part shows a toast and returns before
        // anything is launched.
        val thenormalnumberrange = try {
            thenormalnumbersrange.split(",").map { it.trim().toInt() }.toIntArray()
        } catch (e: Exception) {
            e.printStackTrace()
            Toasty.error(mContext, getString(R.string.enter_correct_number), Toasty.LENGTH_LONG).show()
            return
        }

        val begin = thenormalnumberrange[0]
        val end = thenormalnumberrange[1]
        val bundle = Bundle()
        bundle.putInt("lottoid", selectedlottosystemid)
        bundle.putInt("begin", begin)
        bundle.putInt("end", end)
        bundle.putInt("numberscount", thenormalnumberscount)
        // The raw pool strings are sent alongside the parsed bounds, and the extra numbers are
        // passed only as count and raw string.
        bundle.putString("pool", actualLottoSystem.normalnumberspool)
        bundle.putInt("numbersextra", theextranumberscount)
        bundle.putString("extrapool", actualLottoSystem.extranumberspool)
        val intent = Intent(context, ResultsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // The interstitial is requested after ResultsActivity is started, so it appears on top of
        // the new screen.
        if (mInterstitial != null) {
            mInterstitial?.showInterstitial()
        }
    }

    fun showAboutDialog() {
        val fragment = AboutDialogFragment.newInstance()
        // DIALOG_ABOUT is the fragment manager tag for this dialog.
        fragment.show(supportFragmentManager, DIALOG_ABOUT)
    }


    /**
     * Shows a non-cancelable, dark-themed dialog whose only button dismisses it.
     */
    fun showOKDialog(theTitle: String, theMessage: String) {
        val builder = AlertDialog.Builder(
            mContext,
            R.style.AlertDialogThemeMaterialDark
        )
        builder.setTitle(theTitle)
            .setMessage(theMessage)
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        builder.setPositiveButton(getString(R.string.okay)
        ) { dialog, which -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }


    /**
     * Shows the remaining trial count formatted into free_trial_info. OK with a count above 0
     * writes the stored counter minus one and then shows results, so a count of 3 becomes 2. With
     * 0, OK only closes the dialog. The options button opens the offer dialog instead.
     */
    fun showTrialDialog(remainingcoins: Int) {
        try {
            val builder = AlertDialog.Builder(
                this,
                R.style.AlertDialogThemeMaterialDark
            )
            builder.setTitle(R.string.free_trial_version)
                .setMessage(
                    String.format(
                        resources.getString(R.string.free_trial_info), remainingcoins
                    )
                )
                .setIcon(R.drawable.alert_icon)
                .setCancelable(false)
            builder.setNegativeButton(resources.getString(R.string.trial_options)
            ) { dialog, which ->
                customdialog()
                dialog.dismiss()
            }
            builder.setPositiveButton(resources
                .getString(R.string.okay)
            ) { dialog, which ->
                if (remainingcoins > 0) {
                    // The new value is read from prefs rather than from remainingcoins, so the
                    // decrement always works from the stored counter.
                    prefs.demoAppCount = prefs.demoAppCount - 1
                    showResults()
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                }
            }
            val alert = builder.create()
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Offer dialog with three choices: ads, the premium version, or the basic app. It can be
     * dismissed by back or by touching outside. The show-ads button only does something for EU
     * users; elsewhere it just closes the dialog.
     */
    fun customdialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.consent_dialog_layout)
        dialog.setCancelable(true)
        dialog.show()
        val dialog_title = dialog.findViewById<TextView>(R.id.textTitle)
        val dialog_desc = dialog.findViewById<TextView>(R.id.textDesc)
        val showadsbutton: MaterialButton = dialog.findViewById(R.id.showadsbutton)
        val proversionbutton: MaterialButton = dialog.findViewById(R.id.proversionbutton)
        val basicappbutton: MaterialButton = dialog.findViewById(R.id.basicappbutton)

        // For EU users whose stored ad id equals the fixed all-zero string, the show-ads label
        // switches to enable_person_ads, matching the settings screen that button then opens.
        if (checkConsent!!.IsUserinEurope()) {
            if (prefs.adIdValue ==
                "00000000-0000-0000-0000-000000000000"
            ) showadsbutton.text =
                resources.getString(R.string.enable_person_ads)
        }

        showadsbutton.setOnClickListener {
            dialog.dismiss()
            if (checkConsent!!.IsUserinEurope()) {
                if (prefs.adIdValue ==
                    "00000000-0000-0000-0000-000000000000"
                ) startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY")) else {
                    checkConsent?.loadFormoptionsfromUserlink()
                }
            }
        }
        proversionbutton.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                mContext,
                SubscriptionActivityMulti::class.java
            )
            // CLEAR_TOP reuses an existing SubscriptionActivityMulti in the task instead of
            // stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        basicappbutton.setOnClickListener { dialog.dismiss() }
    }


    /**
     * Rebuilds the spinner list and adapter from Calculations on each call and restores the saved
     * position.
     */
    fun setUpSpinners() {
        // Lottosystems spinner
        // Load all the lotto system items to spinner
        lottosystemitems = Calculations.getAllLottoSystems(mContext)
        lottoSystemSpinner = binding.lottosystemspinner

        val lottosystemadapter: ArrayAdapter<*> = object : ArrayAdapter<String>(
            this, R.layout.spinner_item, lottosystemitems
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The first entry is shown greyed out outside of night mode
                val view: View = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView

                // In day mode, entry 0 is drawn grey and all other entries black. In night mode,
                // the colours from the item layout are left unchanged.
                if (!NightModeTools.NightModeStatus(mContext)) tv.setTextColor(
                    if (position == 0) Color.GRAY else Color.BLACK
                )

                return view
            }
        }

        lottosystemadapter.setDropDownViewResource(R.layout.spinner_item)

        lottoSystemSpinner!!.setAdapter(lottosystemadapter)
        // The saved position is bounds-checked. If systems were deleted so that, for example,
        // saved position 4 is past a 3-entry list, the spinner falls back to 0.
        binding.lottosystemspinner.setSelection(if (prefs.spinnerPosSystem < lottosystemitems.size) prefs.spinnerPosSystem else 0)


        lottoSystemSpinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedlottosystemspinner = position
                // Persisted so the next setUpSpinners call can restore it.
                prefs.spinnerPosSystem = selectedlottosystemspinner
                if (position > 0) {
                    // The database is reread on every selection, so the row reflects any edits
                    // made in the editor.
                    thedataset = lottoDatabase.getAllLottoSystems()
                    if (thedataset.size > 0) {
                        // Spinner position 0 is the "no system chosen" entry, so database rows are
                        // offset by one. Position 3 maps to thedataset[2]. This relies on
                        // Calculations.getAllLottoSystems listing systems in the same order as
                        // LottoDatabase.getAllLottoSystems.
                        actualLottoSystem = thedataset[position - 1]
                        selectedlottosystemid = thedataset[position - 1].id
                        val extranumberscount = thedataset[position - 1].extranumberscount
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedlottosystemspinner = 0
            }
        })
    }


    /**
     * Builds the history launch from the chosen system. Besides begin and end,
     * "thenormalnumberrange" carries the normal end again and "theextranumberrange" carries the
     * extra pool's end.
     */
    fun showStatistics() {
        if (selectedlottosystemspinner == 0) {
            Toasty.error(mContext, resources.getString(R.string.choose_a_lotto_system), Toasty.LENGTH_LONG).show()
            return
        }

        val theextranumberscount = actualLottoSystem.extranumberscount
        val theextranumbersrange = actualLottoSystem.extranumberspool
        // The extra pool uses the same "begin,end" form. For example, "1,10" gives
        // theextranumberbeg 1 and theextranumberend 10; an empty pool gives 0 and 0.
        val theextranumberrange = if (theextranumbersrange.isEmpty()) intArrayOf(0, 0) else theextranumbersrange.split(",").map { it.trim().toInt() }.toIntArray()

        val theextranumberbeg = theextranumberrange[0]
        val theextranumberend = theextranumberrange[1]

        val thenormalnumberscount = actualLottoSystem.normalnumberscount
        val thenormalnumbersrange = actualLottoSystem.normalnumberspool

        val thenormalnumberrange = try {
            thenormalnumbersrange.split(",").map { it.trim().toInt() }.toIntArray()
        } catch (e: Exception) {
            e.printStackTrace()
            Toasty.error(mContext, getString(R.string.enter_correct_number), Toasty.LENGTH_LONG).show()
            return
        }

        val begin = thenormalnumberrange[0]
        val end = thenormalnumberrange[1]


        val bundle = Bundle()
        bundle.putInt("lottoid", selectedlottosystemid)
        bundle.putInt("begin", begin)
        bundle.putInt("end", end)
        bundle.putInt("thenormalnumber", thenormalnumberscount)
        bundle.putInt("theextranumber", theextranumberscount)
        bundle.putInt("thenormalnumberrange", end)
        bundle.putInt("theextranumberrange", theextranumberend)
        val intent = Intent(context, ShowHistoryActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)

        // The interstitial shows on every third launch. The stored counter goes 1 to 2, then 2 to
        // 3, and at 3 the ad shows and the counter resets to 1.
        if (mInterstitial != null) {
            if (prefs.interstitCountHistory > 2) {
                mInterstitial?.showInterstitial()
                prefs.interstitCountHistory = 1
            } else prefs.interstitCountHistory = prefs.interstitCountHistory + 1
        }
    }


    /**
     * Only for unpurchased users. It configures a non-cancelable no-connection dialog with Wi-Fi,
     * mobile-data and airplane-mode buttons, tied to this activity's lifecycle. The connection
     * callback only logs. Because onCreate and onResume both call this, a new builder is made on
     * each of those calls.
     */
    fun checkInternet() {
        if (!prefs.isPurchased) {
            val builder = NoInternetDialogSignal.Builder(this, lifecycle)
            val dialogPropertiesSignal = builder.dialogProperties

            dialogPropertiesSignal.connectionCallback = object : ConnectionCallback {
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    Log.e("MioWuff", "Internet callback called")
                }
            }

            dialogPropertiesSignal.cancelable = false
            dialogPropertiesSignal.noInternetConnectionTitle = resources.getString(R.string.no_internet)
            dialogPropertiesSignal.noInternetConnectionMessage = resources.getString(R.string.check_internet)
            dialogPropertiesSignal.showInternetOnButtons = true
            dialogPropertiesSignal.pleaseTurnOnText = resources.getString(R.string.turn_on_internet)
            dialogPropertiesSignal.wifiOnButtonText = resources.getString(R.string.wifi_name)
            dialogPropertiesSignal.mobileDataOnButtonText = resources.getString(R.string.mobile_data)
            dialogPropertiesSignal.onAirplaneModeTitle = resources.getString(R.string.no_internet)
            dialogPropertiesSignal.onAirplaneModeMessage = resources.getString(R.string.airplane_mode)
            dialogPropertiesSignal.pleaseTurnOffText = resources.getString(R.string.please_turn_off)
            dialogPropertiesSignal.airplaneModeOffButtonText = resources.getString(R.string.airplane_mode_name)
            dialogPropertiesSignal.showAirplaneModeOffButtons = true
            builder.build()
        }
    }


    companion object {
        /**
         * Fragment manager tag used by showAboutDialog.
         */
        private const val DIALOG_ABOUT = "about"
    }
}
