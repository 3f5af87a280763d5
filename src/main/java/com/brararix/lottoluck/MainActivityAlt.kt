/*
 * Runs the main lottery screen: the user picks a saved lotto system, how many normal and extra
 * numbers to draw, and the number pools, then opens either the generated results or the statistics
 * history. setUpSpinners rebuilds three spinners on every resume. Their listeners store the chosen
 * positions in fields that the button handlers, showResults and showStatistics read later. Picking
 * a system fills the count spinners and pool fields from the database. For users who have not
 * purchased, the consent helper decides whether ads are prepared, and a trial counter in Prefs or
 * an options dialog gates actions when ads are not serving.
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
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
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
import com.brararix.lottoluck.databinding.ActivityMainoldBinding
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
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Activity bound to the ActivityMainoldBinding layout. onCreate must run before onResume and
 * before any click, because setUpSpinners and the click handlers use prefs, cd, checkConsent and
 * lottoDatabase, which onCreate assigns.
 */
class MainActivityAlt : AppCompatActivity() {
    /**
     * Assigned in onCreate; every view access through it needs onCreate to have run first.
     */
    private lateinit var binding: ActivityMainoldBinding

    /**
     * Position in the lotto system spinner. 0 is the placeholder entry, which the stats and
     * generate buttons reject with a toast.
     */
    private var selectedlottosystemspinner = 0
    /**
     * Systems last read from the database when a system is picked; spinner position p maps to
     * index p - 1.
     */
    var thedataset= arrayListOf<LottoSystems>()
    /**
     * Database id of the picked system, sent as "lottoid" to the results and history screens;
     * stays 0 until a position above 0 is selected.
     */
    private var selectedlottosystemid = 0
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private var numbersAdapter: NumberAdapter? = null
    lateinit var recyclerview: RecyclerView
    private var thenumbers: IntArray? = null
    /**
     * Position in the normal-count spinner; 0 means no count was chosen, and showResults stops
     * with a toast in that case.
     */
    private var selectedspinnerevent = 0
    /**
     * Position in the extra-count spinner; 0 gives an extra count of 0 without reading the list.
     */
    private var selectedspinnereventextras = 0
    private var checkConsent: CheckConsent? = null
    private var consentFunctionsKotlin: ConsentFunctionsKotlin? = null
    private var interstitAds: InterstitAdvertising? = null
    private lateinit var getAdInfo: GetAdInfo
    private lateinit var prefs: Prefs
    private lateinit var context: Context
    internal lateinit var mContext: Context
    private lateinit var lottoDatabase: LottoDatabase
    private lateinit var lottosystemitems: Array<String?>
    private lateinit var lottonumberitems: Array<String>
    private lateinit var lottonumberitemsextras: Array<String>
    private lateinit var cd: ConnectionDetector
    /**
     * The three spinner fields are set only in setUpSpinners, which runs from onResume, and are
     * accessed with !! after that.
     */
    private var lottoSpinner: Spinner? = null
    private var extraNumberSpinner: Spinner? = null
    private var lottoSystemSpinner: Spinner? = null
    /**
     * Created only by prepareinterstitial; while it is null, showResults and showStatistics skip
     * the interstitial entirely.
     */
    var mInterstitial: InterstitAdvertising? = null
    var isInternetPresent = false
    /**
     * Reads the count spinner's selected item id. lottoSpinner is assigned in setUpSpinners, so
     * calling this before the first onResume throws on the !! check.
     */
    fun getspinnerposition(): Long {
        return lottoSpinner!!.selectedItemId
    }
    /**
     * Same value as getspinnerposition, narrowed to Int.
     */
    fun getspinnerpositionInt(): Int {
        return lottoSpinner!!.selectedItemId.toInt()
    }
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Order matters: binding and content view first, then database, prefs and ad info, toolbar,
     * network check, rating dialog, update manager, click handlers, and finally consent and ad
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainoldBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this
        mContext = context
        //init the db class
        lottoDatabase = LottoDatabase(mContext)
        prefs = Prefs(context)
        //get the advertising id early
        getAdInfo = GetAdInfo(context)
        // The value is read and discarded; the getter call is the only effect here.
        getAdInfo.adId
        // Making the toolbar the action bar is what lets the menu_main items from
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab?.setIcon(R.drawable.appicon)
        //check network connection
        cd = ConnectionDetector(mContext)
        // When Configs.checkinet is set, non-purchasing users get the no-internet dialog tied to
        // this activity's lifecycle.
        if (Configs.checkinet) {
            checkInternet() }
        //init our rate this app
        RateThisApp.onCreate(context)
        // Show a dialog if meets conditions
        try {
            // Any exception while configuring or showing the rating dialog is only printed, so
            // startup continues.
            val config = RateThisApp.Config(7, 5)
            RateThisApp.init(config)
            RateThisApp.showRateDialogIfNeeded(
                this,
               R.style.AlertDialogThemeMaterialDark)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Kept in a field because onResume hands the same manager to the in-app update helper
        // again.
        appUpdateManager = AppUpdateManagerFactory.create(context)
        InAppUpdate.setImmediateUpdate(appUpdateManager, this)
        // Non-purchasing users need a network connection for statistics; every user must have
        // picked a system other than the placeholder at position 0.
        binding.statsButton.setOnClickListener {
            if (!prefs.isPurchased) {
                if (!cd.isNetworkAvailable)
                { Toasty.error(mContext, resources.getString(R.string.use_internet_message), Toast.LENGTH_LONG).show()
                    return@setOnClickListener } }
            if (selectedlottosystemspinner == 0) {
                Toasty.error(mContext, resources.getString(R.string.choose_a_lotto_system), Toast.LENGTH_LONG).show()
            } else {
                showStatistics()
            }
        }
        // Opens the system editor for purchasing users and for users whose ads are serving.
        // Otherwise a trial count above 0 is needed, or the options dialog appears. The trial
        // count is not lowered on this path.
        binding.addButton.setOnClickListener {
            if (!prefs.isPurchased) {
                // checkConsent is assigned further down in onCreate, which returns before any
                // click can run this handler.
                if (!checkConsent!!.AdsAreServing()) {
                    if (prefs.demoAppCount > 0) {
                       startActivity(Intent(this,ActivityLottoSystemsMain::class.java))
                        }
                    else{ customdialog()  }

                } else {
                    startActivity(Intent(this,ActivityLottoSystemsMain::class.java))
                }
            }
            else{  startActivity(Intent(this,ActivityLottoSystemsMain::class.java)) }
        }
        // Order of checks: a system must be picked, then non-purchasing users need a network.
        // After that, users whose ads are not serving go through the trial dialog, which may call
        // showResults, and everyone else goes straight to showResults.
        binding.generateButton.setOnClickListener {
            if (selectedlottosystemspinner == 0) {
                Toasty.error(mContext, resources.getString(R.string.choose_a_lotto_system), Toast.LENGTH_LONG).show()
            } else {
                if (!prefs.isPurchased) {
                    if (!cd.isNetworkAvailable)
                            { Toasty.error(mContext, resources.getString(R.string.use_internet_message),  Toast.LENGTH_LONG).show()
                        return@setOnClickListener } }
                if (!prefs.isPurchased) {
                    if (!checkConsent!!.AdsAreServing()) {
                                showTrialDialog(prefs.demoAppCount)
                                    } else {
                        showResults()
                    }
                } else {
                    showResults()
                }
            }
        }

        // Created after the click handlers are registered but before onCreate returns, so the
        // handlers' !! access finds it set.
        checkConsent= CheckConsent(this,context)
       consentFunctionsKotlin = ConsentFunctionsKotlin(context)
        // Ads are prepared only for non-purchasing users. Outside Europe that always happens.
        // Inside Europe it happens only when the helper reports ads as serving, after
        // initConsentCheck has run.
        if (!prefs.isPurchased)
         {
            //check consent if we have user in Europe
            if (checkConsent!!.IsUserinEurope()) {
                checkConsent!!.initConsentCheck()
                Log.e("MioWuff", "User is in europe")
            }
                // User outside Europe
                if (!checkConsent!!.IsUserinEurope()) {
                     prepareAdmobBanner()
                         prepareinterstitial()
                }
                else // User in Europe
                    { if(checkConsent!!.AdsAreServing())
                     {  prepareAdmobBanner()
                        prepareinterstitial() } }

              if (!checkConsent!!.AdsAreServing())
                      { Log.e("CONSENTSTUFF", " Ads are not serving") }
              else{ Log.e("CONSENTSTUFF", " Ads are serving OK") }
          }

    }

    private fun findButtonById(buttonId: Int):Button{
        return findViewById<Button>(buttonId)
    }

    private fun findTextViewById(textViewId: Int):TextView{
        return findViewById<TextView>(textViewId)
    }


    /**
     * Result of validateInput: one value for each check that can fail, plus SUCCESS.
     */
    private enum class ValidationStatus {
        NO_INPUT, 
        INPUT_NOT_A_NUMBER,
        INVALID_PICK, INVALID_POOL, PICK_GREATER_THAN_POOL, SUCCESS }

    /**
     * Checks run in order: both strings non-empty, both parse as Int, pick above 0, pool above 0,
     * and pick not above pool. The first failing check sets the status. For example "7" and "5"
     * give PICK_GREATER_THAN_POOL, "x" and "5" give INPUT_NOT_A_NUMBER, and an empty pick gives
     * NO_INPUT.
     */
    private fun validateInput(pickString: String, poolString: String):ValidationStatus {
        var status = ValidationStatus.SUCCESS
        if (pickString.isNotEmpty() && poolString.isNotEmpty()) {
            try {
                val pickCount = pickString.toInt()
                val poolCount = poolString.toInt()
                if (pickCount <= 0) { status = ValidationStatus.INVALID_PICK }
                else if (poolCount <= 0) { status = ValidationStatus.INVALID_POOL }
                else if (pickCount > poolCount) { status = ValidationStatus.PICK_GREATER_THAN_POOL }
            } catch (nfe: NumberFormatException) { status = ValidationStatus.INPUT_NOT_A_NUMBER } }
        else { status =  ValidationStatus.NO_INPUT }
        return status
    }



    /**
     * The menu key is reported as not handled. The back key is consumed and opens an exit
     * confirmation instead of closing the activity. Other keys fall through to the default
     * handling.
     */
    override fun onKeyDown(keycode: Int, e: KeyEvent): Boolean {
        when (keycode) {
            KeyEvent.KEYCODE_MENU -> {
                Log.e("KeycodeMenu", "clicked")
                return false
            }
            KeyEvent.KEYCODE_BACK -> {
                val message =  this.resources.getString(R.string.exitapp1)
                val title = this.resources.getString(R.string.exitapp)
                showAlertMessage(this, R.drawable.alert_icon, title, message)
                return true
            }
        }
        return super.onKeyDown(keycode, e)
    }


    /**
     * Not cancellable, so only the buttons close it. The negative button, labelled with the
     * exitappyes string, finishes the activity, and the positive one only cancels the dialog. The
     * builder uses the passed context, while button labels come from this activity's resources.
     */
    private fun showAlertMessage(context: Context, icon: Int, title: String, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setIcon(icon)
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(this.resources.getString(R.string.exitappyes)) { dialog, id ->
                finish()
            }

                .setPositiveButton(this.resources.getString(R.string.exitappno)) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.setTitle(title)
        alert.show()
    }



    /**
     * setUpSpinners runs on every resume, so the lists are reloaded from Calculations and the
     * saved system and extra positions are applied each time.
     */
    override fun onResume() {
        super.onResume()
        setUpSpinners()
        InAppUpdate.setImmediateUpdateOnResume(appUpdateManager, this)
        // Resume Ads.
        if (admobAdsAdaptive != null) { admobAdsAdaptive!!.resume() }
        //check our internet dialog
        if (Configs.checkinet) {checkInternet()}
    }


    /**
     * Pauses the banner, if one was prepared, before the superclass pause runs.
     */
    override fun onPause() {
        // Pause Ads.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive!!.pause() }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


   /**
    * Called only from onCreate when ads should show. Leaving mInterstitial null turns off every
    * later interstitial display.
    */
   fun prepareinterstitial(){
       mInterstitial = InterstitAdvertising(this,mContext)
    }
    
    /**
     * Builds the adaptive banner inside the layout's ad container. admobAdsAdaptive stays null
     * otherwise, so onResume and onPause skip resume and pause.
     */
    fun  prepareAdmobBanner(){
       val adContainer: FrameLayout = binding.adViewContainer
         admobAdsAdaptive = AdmobAdsAdaptive(mContext,adContainer)
        admobAdsAdaptive!!.prepareAdmobBanner()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * About opens the dialog fragment. Consent is acted on only for non-purchasing users but is
     * reported as handled either way. Premium opens the subscription screen, and other ids go to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_about) {
            showAboutDialog()
            return true
        }
        else if (id == R.id.action_consent) {
            if (!prefs.isPurchased)
            {
                // Inside Europe, the stored ad id value decides between opening the system ads
                // privacy settings and reloading the consent form. Outside Europe an informational
                // OK dialog is shown.
                if (checkConsent?.IsUserinEurope()!!)
                {
                    // Open the ads privacy settings or load the consent form again.
                    if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000")
                    {   val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
                        startActivity(intent)
                    }   else
                    {  checkConsent?.loadFormoptionsfromUserlink() }
                }      else {
                val theTitle = resources.getString(R.string.consenttitle)
                val theMessage = resources.getString(R.string.consent_message)
                showOKDialog(theTitle,theMessage) }
            }
            return true
        }

        else if (id == R.id.action_premiumversion) {

            val intent = Intent(this, SubscriptionActivityMulti::class.java)

            startActivity(intent)
          return true
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Validates the input and opens the results screen
     */
    fun showResults() {
       // check if we have proper values
       if (selectedspinnerevent == 0) {
           // Position 0 of the count spinner is the placeholder, so a count must be picked before
           // anything else is checked.
           Toasty.error(mContext, getString(R.string.select_how_many_numbers), Toast.LENGTH_LONG).show()
           return
       } else if (binding.poolNumberTextField.text.toString().isEmpty()) {
           Toasty.error(mContext, getString(R.string.numbers_in_pool_text), Toast.LENGTH_LONG).show()
           return
       } else {
           // The selected entry's text is parsed as the count, so an entry reading "2" yields 2;
           // position 0 yields 0.
           val extranumberscount =
               if (selectedspinnereventextras > 0) {
                   lottonumberitemsextras[selectedspinnereventextras]!!.toInt()
               } else {
                   0
               }

           // The extra pool is stored in Prefs as typed, or as an empty string. It is forwarded as
           // "extrapool" but is not parsed on this path.
           if (binding.extraNumberTextField.text.toString().isEmpty()) {
               prefs.poolNumbersExtra = ""
           } else {
               prefs.poolNumbersExtra = binding.extraNumberTextField.text.toString()
           }
           // Parses the selected normal-count entry; selectedspinnerevent is above 0 here because
           // of the first check.
           val normalnumberscount = lottonumberitems[selectedspinnerevent]!!.toInt()
           // get the numbers from input
           var allNumbers: IntArray?
           try {
               // The pool is comma-separated integers with surrounding spaces ignored. For
               // example, "1, 49" becomes [1, 49]. Any piece that is not an integer, or a pool of
               // fewer than two values, stops here with an error toast.
               allNumbers = binding.poolNumberTextField.text.split(",").map { it.trim().toInt() }.toIntArray()
               require(allNumbers.size > 1)
           } catch (e: Exception) {
               e.printStackTrace()
               Toasty.error(mContext, getString(R.string.enter_correct_number), Toast.LENGTH_LONG).show()
               return
           }
           prefs.poolNumbers = binding.poolNumberTextField.text.toString()
           // Only the first two values become begin and end. For "1, 49, 50" the 50 is dropped
           // here, though the full text still goes out as "pool".
           val begin =allNumbers!![0]
           val end =  allNumbers!![1]
           //start the results activity
           val bundle = Bundle()
           // The bundle carries the system id, both range ends, both counts and both raw pool
           // strings to ResultsActivity.
           bundle.putInt("lottoid", selectedlottosystemid)
           bundle.putInt("begin", begin)
           bundle.putInt("end", end)
           bundle.putInt("numberscount", normalnumberscount)
           bundle.putString("pool",prefs.poolNumbers)
           bundle.putInt("numbersextra", extranumberscount)
           bundle.putString("extrapool",prefs.poolNumbersExtra)

           val intent = Intent(context, ResultsActivity::class.java)
           intent.putExtras(bundle)
           startActivity(intent)
           // When an interstitial was prepared, it is shown on every results launch, after
           // startActivity has been called.
           if (mInterstitial != null) {
              mInterstitial!!.showInterstitial()  }
       }
    }


    /**
     * Show an about us dialog
     */
    fun showAboutDialog() {
        // Shown through the fragment manager under the DIALOG_ABOUT tag.
        val dialog: DialogFragment = AboutDialogFragment.newInstance()
        dialog.show(supportFragmentManager, DIALOG_ABOUT)
    }

    companion object {
        /**
         * Fragment tag for the about dialog.
         */
        private const val DIALOG_ABOUT = "about"
    }


    /**
     * Shows a simple dialog with an OK button
     */
    fun showOKDialog(theTitle: String, theMessage: String) {
        // Uses the dark material dialog theme and is not cancellable, so only the OK button
        // dismisses it.
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(theTitle)
                .setMessage(theMessage)
                .setIcon(R.drawable.alert_icon)
                .setCancelable(false)
        builder.setPositiveButton(mContext.getString(R.string.okay)) { dialog, id ->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }


    /**
     * remainingcoins is the trial count passed in by the generate button and is formatted into the
     * free_trial_info text. The negative button opens the options dialog. OK with a count above 0
     * runs a trial, and with 0 it only closes. Errors while building the dialog are only printed.
     */
    fun showTrialDialog(remainingcoins: Int) {
        val builder: AlertDialog.Builder
        try {
            builder = AlertDialog.Builder(this, R.style.AlertDialogThemeMaterialDark)
            val theMessage =
                    resources.getString(R.string.free_trial_info)
            val formattedMessage = String.format(theMessage, remainingcoins)
            builder.setTitle(R.string.free_trial_version)
                    .setMessage(formattedMessage)
                    .setIcon(R.drawable.alert_icon)
                    .setCancelable(false)
            builder.setNegativeButton(resources.getString(R.string.trial_options)) { dialog, id ->
                customdialog()
                dialog.dismiss()
            }
            builder.setPositiveButton(resources.getString(R.string.okay)) { dialog, id ->
                if (remainingcoins > 0) {
                    // The stored count is lowered, so 3 becomes 2. This happens before showResults
                    // checks the input, so the count drops even when showResults stops with a
                    // toast.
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
            e.printStackTrace() } }


   /**
    * Options dialog. The ads button leads users in Europe to the ads privacy settings or the
    * consent form, and only closes the dialog for others. The pro button opens the subscription
    * screen with FLAG_ACTIVITY_CLEAR_TOP. The basic button only closes it.
    */
   fun customdialog(){
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.consent_dialog_layout)
        dialog.setCancelable(true)
        dialog.show()
        val theTitle = dialog.findViewById<TextView>(R.id.textTitle)
        val theDesc = dialog.findViewById<TextView>(R.id.textDesc)
        val showads = dialog.findViewById<MaterialButton>(R.id.showadsbutton)
        val proversion = dialog.findViewById<MaterialButton>(R.id.proversionbutton)
        val basicapp = dialog.findViewById<MaterialButton>(R.id.basicappbutton)
     // In Europe, the stored ad id value decides whether the ads button is relabelled with
     // enable_person_ads; otherwise it keeps the layout's text.
     if (checkConsent?.IsUserinEurope()!!)
     {
         if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000")
         {
             showads.text = resources.getString(R.string.enable_person_ads)
         }
     }
        showads.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                if (checkConsent?.IsUserinEurope()!!) {
                    if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000")
                    {
                        val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
                        startActivity(intent)
                    }   else{
                        checkConsent?.loadFormoptionsfromUserlink() }
                }
            })
        proversion.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(mContext, SubscriptionActivityMulti::class.java)
                intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        basicapp.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
       }

    /**
     * Loads the three item lists from Calculations, binds each one to a spinner and installs the
     * listeners. Position 0 of every list acts as the placeholder. With night mode off, the
     * drop-down shows it in gray and the other rows in black, and callers test the stored
     * positions against 0.
     */
    fun setUpSpinners() {
        lottonumberitemsextras = Calculations.getExtraNumbersToGenerate(mContext)
        lottonumberitems = Calculations.getMaxNumbersToGenerate(mContext)
        lottosystemitems = Calculations.getAllLottoSystems(mContext)
        lottoSpinner = findViewById<Spinner>(R.id.lottospinner)
        extraNumberSpinner = binding.extraNumberSpinner
        lottoSystemSpinner = binding.lottosystemspinner
        val lottonumberadapter: ArrayAdapter<String> =
            object : ArrayAdapter<String>(this, R.layout.spinner_item, lottonumberitems) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getDropDownView(position, convertView, parent) as TextView
                    if (!NightModeTools.NightModeStatus(mContext)) {
                        if (position == 0) {
                            // Set the text color of first item to light gray
                            v.setTextColor(Color.GRAY)
                        } else {
                            //Set the text color of remaining items black
                            v.setTextColor(Color.BLACK)
                        }
                    }
                    return v
                }
            }
        // Layout for All ROWS of Spinner.  (Optional for ArrayAdapter).
        lottonumberadapter.setDropDownViewResource(R.layout.spinner_item)
        lottoSpinner!!.setAdapter(lottonumberadapter)
        // Only the position is stored; showResults and showStatistics turn it into a count through
        // lottonumberitems.
        lottoSpinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                selectedspinnerevent = position
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                selectedspinnerevent =0 }
        })
        val lottonumberadapterextras: ArrayAdapter<String> =
            object : ArrayAdapter<String>(this, R.layout.spinner_item, lottonumberitemsextras) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getDropDownView(position, convertView, parent) as TextView
                    if (!NightModeTools.NightModeStatus(mContext)) {
                        if (position == 0) {
                            // Set the text color of first item to light gray
                            v.setTextColor(Color.GRAY)
                        } else {
                            //Set the text color of remaining items black
                            v.setTextColor(Color.BLACK)
                        }
                    }
                    return v
                }
            }
        // Layout for All ROWS of Spinner.  (Optional for ArrayAdapter).
        lottonumberadapterextras.setDropDownViewResource(R.layout.spinner_item)
        extraNumberSpinner!!.setAdapter(lottonumberadapterextras)
        // Restores the extra spinner position saved in Prefs before the listener is attached.
        binding.extraNumberSpinner.setSelection(prefs.spinnerPosExtra)
        extraNumberSpinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                selectedspinnereventextras = position
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                selectedspinnereventextras =0 }
        })
        // Initializing an ArrayAdapter
        val lottosystemadapter: ArrayAdapter<String> = object : ArrayAdapter<String>(this, R.layout.spinner_item, lottosystemitems) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getDropDownView(position, convertView, parent) as TextView
                    if (!NightModeTools.NightModeStatus(mContext)) {
                        if (position == 0) {
                            // Set the text color of first item to light gray
                            v.setTextColor(Color.GRAY)
                        } else {
                            //Set the text color of remaining items black
                            v.setTextColor(Color.BLACK)
                        }
                    }
                    return v
                }
            }
        // Layout for All ROWS of Spinner.  (Optional for ArrayAdapter).
        lottosystemadapter.setDropDownViewResource(R.layout.spinner_item)
        lottoSystemSpinner!!.setAdapter(lottosystemadapter)
        // Restores the system position that the listener below saves to Prefs.
        binding.lottosystemspinner.setSelection(prefs.spinnerPosSystem)
        lottoSystemSpinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Saves the position to Prefs. For a real system (position above 0), it reloads all
            // systems and copies the chosen one's counts and pool strings into the form, using the
            // counts directly as spinner positions. For example, position 2 reads dataset entry 1.
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                selectedlottosystemspinner = position
                prefs.spinnerPosSystem = selectedlottosystemspinner
                if (position > 0) {
                    thedataset = lottoDatabase.getAllLottoSystems()
                    if (thedataset.size > 0) {
                        // The first spinner entry is a placeholder, so the dataset index is position - 1
                        selectedlottosystemid = thedataset[position - 1].id
                        binding.lottospinner.setSelection(thedataset[position - 1].normalnumberscount)
                        binding.poolNumberTextField.setText(thedataset[position - 1].normalnumberspool)
                        val numbersextra = thedataset[position - 1].extranumberscount
                        binding.extraNumberSpinner.setSelection(thedataset[position - 1].extranumberscount)
                        binding.extraNumberTextField.setText(thedataset[position - 1].extranumberspool)
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                selectedlottosystemspinner =0 }
        })
    }


    /**
     * Opens the statistics history for the selected lotto system
     */
    fun showStatistics() {
        // Same extra-count derivation as in showResults.
        val extranumberscount: Int =
            if (selectedspinnereventextras > 0) {
                lottonumberitemsextras[selectedspinnereventextras]!!.toInt()
            } else {
                0
            }

        // Upper end of the extra range, sent as "theextranumberrange"; stays 0 when the extra
        // field is empty or fails to parse.
        var maxrangeend = 0
        if (binding.extraNumberTextField.text.toString().isEmpty()) { prefs.poolNumbersExtra = ""
      }
        else { prefs.poolNumbersExtra = binding.extraNumberTextField.text.toString()
            // the extra numbers pool gives the max range of the extra numbers
            var allNumbersExtra: IntArray?
            try {
                // Takes the second value, so "1, 10" gives 10. A single value or a non-number
                // throws, shows the error toast and sets 0, but unlike the normal pool this does
                // not stop the method.
                allNumbersExtra = binding.extraNumberTextField.text.split(",").map { it.trim().toInt() }.toIntArray()
                maxrangeend = allNumbersExtra!![1]
            } catch (e: Exception) {
                e.printStackTrace()
                Toasty.error(mContext, getString(R.string.enter_correct_number), Toast.LENGTH_LONG).show()
                maxrangeend = 0
              }
        }
        //get the normal numbers count
        val normalnumberscount = lottonumberitems[selectedspinnerevent]!!.toInt()
        // get the numbers from input
        var allNumbers: IntArray?
        try {
            allNumbers = binding.poolNumberTextField.text.split(",").map { it.trim().toInt() }.toIntArray()
            require(allNumbers.size > 1)
        } catch (e: Exception) {
            e.printStackTrace()
            Toasty.error(mContext, getString(R.string.enter_correct_number), Toast.LENGTH_LONG).show()
            return
        }
        //prepare to call show history
        prefs.poolNumbers = binding.poolNumberTextField.text.toString()
        val begin = allNumbers!![0]
        val end = allNumbers!![1]
        val bundle = Bundle()
        bundle.putInt("lottoid", selectedlottosystemid)
        bundle.putInt("begin", begin)
        bundle.putInt("end", end)
        bundle.putInt("thenormalnumber", normalnumberscount)
        bundle.putInt("theextranumber", extranumberscount)
        // The normal range end is sent both as "end" and as "thenormalnumberrange".
        bundle.putInt("thenormalnumberrange", end)
        bundle.putInt("theextranumberrange", maxrangeend)
        val intent = Intent(context, ShowHistoryActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // History interstitials are limited by a counter in Prefs. A counter above 2 shows one and
        // resets to 1; otherwise the counter rises by one. Starting from 1, calls one and two
        // raise it to 3, and call three shows the ad.
        if (mInterstitial != null) {
            if (prefs.interstitCountHistory > 2) {
                mInterstitial?.showInterstitial()
                prefs.interstitCountHistory = 1
            } else {
                prefs.interstitCountHistory = prefs.interstitCountHistory + 1
            }
        }
    }

    /**
     * Purchasing users never see this dialog. The builder is tied to this activity's lifecycle.
     * Its properties are filled from string resources and made non-cancellable, the callback only
     * logs, and build() creates the dialog.
     */
    fun checkInternet() {
        if (!prefs.isPurchased) {
                val builder = NoInternetDialogSignal.Builder(this, lifecycle)
                val dialogProperties: DialogPropertiesSignal = builder.dialogProperties
                dialogProperties.connectionCallback = object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        Log.e("MioWuff", "Internet callback called")
                    }
                }
                dialogProperties.cancelable = false
                dialogProperties.noInternetConnectionTitle = resources.getString(R.string.no_internet)
                dialogProperties.noInternetConnectionMessage = resources.getString(R.string.check_internet)
                dialogProperties.showInternetOnButtons = true
                dialogProperties.pleaseTurnOnText = resources.getString(R.string.turn_on_internet)
                dialogProperties.wifiOnButtonText = resources.getString(R.string.wifi_name)
                dialogProperties.mobileDataOnButtonText = resources.getString(R.string.mobile_data)
                dialogProperties.onAirplaneModeTitle = resources.getString(R.string.no_internet)
                dialogProperties.onAirplaneModeMessage = resources.getString(R.string.airplane_mode)
                dialogProperties.pleaseTurnOffText = resources.getString(R.string.please_turn_off)
                dialogProperties.airplaneModeOffButtonText = resources.getString(R.string.airplane_mode_name)
                dialogProperties.showAirplaneModeOffButtons = true
                builder.build()
            }
        }

}
