/*
 * Provides the screen for creating a new lotto system or editing a stored one, chosen by the
 * "startmode" and "lottosystemid" intent extras read in onCreate. In edit mode the record is
 * loaded from LottoDatabase, and its name, pools and counts fill the text fields and both
 * spinners; otherwise a blank LottoSystems is used. The spinner listeners keep the chosen
 * positions in fields and in Prefs, and saveLottoSystem checks the form, copies the values into
 * the model, then updates or adds it before closing. Ads are prepared only when nothing is
 * purchased and the consent checks allow it.
 */
package com.brararix.lottoluck.addedit

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.brararix.lottoluck.AboutDialogFragment
import com.brararix.lottoluck.R
import com.brararix.lottoluck.adapter.NumberAdapter
import com.brararix.lottoluck.admobstuff.AdmobAdsAdaptive
import com.brararix.lottoluck.admobstuff.GetAdInfo
import com.brararix.lottoluck.admobstuff.InterstitAdvertising
import com.brararix.lottoluck.constentstuff.CheckConsent
import com.brararix.lottoluck.constentstuff.ConsentFunctionsKotlin
import com.brararix.lottoluck.database.LottoDatabase
import com.brararix.lottoluck.databinding.ActivityAddeditlottosystemBinding
import com.brararix.lottoluck.models.Calculations
import com.brararix.lottoluck.models.LottoSystems
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.utilskotlin.ConnectionDetector
import com.brararix.lottoluck.utilskotlin.NightModeTools
import es.dmoral.toasty.Toasty
import `in`.myinnos.inappupdate.InAppUpdate

class AddEditLottoActivity : AppCompatActivity() {
    var mInterstitial: InterstitAdvertising? = null
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    private var getAdInfo: GetAdInfo? = null

    private lateinit var context: Context
    private lateinit var actionBar: ActionBar
    var isInternetPresent = false
    private lateinit var lottonumberitems: Array<String>
    private lateinit var lottonumberitemsextras: Array<String>

    private lateinit var lottoSpinner: Spinner
    private lateinit var extraNumberSpinner: Spinner
    /**
     * Position chosen in the main count spinner, written only by its listener; 0 is the greyed
     * first item and makes saveLottoSystem refuse to save.
     */
    private var selectedspinnerevent = 0
    /**
     * Position chosen in the extra count spinner; unlike the main spinner, 0 is accepted on save
     * and stored as is.
     */
    private var selectedspinnereventextras = 0
    /**
     * Only the exact value "edit" switches to edit behaviour; a missing extra or any other value
     * means add mode.
     */
    private var thestartmode: String? = null
    private var thenumbers: IntArray? = null

    /**
     * Stays -1 when the intent carries no id; it is used for update and delete only when the start
     * mode is "edit".
     */
    private var lottomodelid = -1

    /**
     * Must be non-null before saveLottoSystem runs, which dereferences it with !!; onCreate
     * assigns it in both the edit branch and the add branch.
     */
    private var lottomodel: LottoSystems? = null

    private lateinit var cd: ConnectionDetector
    private lateinit var miDelete: MenuItem
    private var interstitAds: InterstitAdvertising? = null
    lateinit var mContext: Context
    private var numbersAdapter: NumberAdapter? = null
    lateinit var recyclerview: RecyclerView
    private lateinit var binding: ActivityAddeditlottosystemBinding
    private lateinit var prefs: Prefs
    private lateinit var lottoDatabase: LottoDatabase

    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var checkConsent: CheckConsent
    private lateinit var consentFunctionsKotlin: ConsentFunctionsKotlin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddeditlottosystemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        mContext = context
        lottoDatabase = LottoDatabase(mContext)
        prefs = Prefs(context)
        setSupportActionBar(binding.toolbar)
        actionBar = supportActionBar!!

        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        cd = ConnectionDetector(mContext)

        // Falls back to -1 so a missing extra never reaches the database as a real id in add mode.
        lottomodelid = if (intent.hasExtra("lottosystemid")) intent.extras!!.getInt("lottosystemid") else -1
        if (intent.hasExtra("startmode")) {
            thestartmode = intent.extras!!.getString("startmode")
        }
        if (thestartmode == "edit") {
            // Loaded before the field filling further down, which reads this model in the same
            // edit check.
            lottomodel = lottoDatabase.getLottoSystemByID(lottomodelid)
        }
        // Initializes a new instance of AppUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(context)
        // Starts the immediate update flow here; onResume calls the matching resume helper so a
        // stalled update is picked up again.
        InAppUpdate.setImmediateUpdate(appUpdateManager, this)
        if (thestartmode == "edit") {
            binding.lottoName.setText(lottomodel!!.lottoname)
            // Empty pools are skipped, so the field keeps whatever the inflated layout gave it.
            if (lottomodel!!.normalnumberspool.length != 0) {
                binding.poolNumberTextField.setText(lottomodel!!.normalnumberspool)
            }
            if (lottomodel!!.extranumberspool.length != 0) {
                binding.extraNumberTextField.setText(lottomodel!!.extranumberspool)
            }
            
        } else {
            lottomodel = LottoSystems()
        }
        // Both arrays feed the spinners; item 0 of each is treated as a placeholder, shown grey in
        // the drop-down and, for the main spinner, rejected on save.
        lottonumberitemsextras = Calculations.getExtraNumbersToGenerate(mContext)
        lottonumberitems = Calculations.getMaxNumbersToGenerate(mContext)
        lottoSpinner = findViewById(R.id.lottospinner)
        extraNumberSpinner = binding.extraNumberSpinner


        // Only the drop-down rows are recoloured: position 0 grey and the rest black, and only
        // when night mode is off, so in night mode the layout's own colours stay.
        val numbercountadapter = object : ArrayAdapter<String?>(
            this,
            R.layout.spinner_item,
            lottonumberitems
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                // Set the disable item text color
                if (!NightModeTools.NightModeStatus(mContext)) {
                    tv.setTextColor(
                        if (position ==
                            0
                        ) {
                            Color.GRAY
                        } else {
                            Color.BLACK
                        }
                    )
                }
                return view
            }
        }
        numbercountadapter.setDropDownViewResource(R.layout.spinner_item)
        lottoSpinner.adapter = numbercountadapter
        if (thestartmode == "edit") {
            // The stored count is used directly as a spinner position, which works because
            // saveLottoSystem stores the position itself; a record saved from position 6 reopens
            // with position 6 selected.
            binding.lottospinner.setSelection(lottomodel!!.normalnumberscount)
        }
        lottoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedspinnerevent = position
                // The position is also persisted to Prefs on every selection, independently of
                // whether the record is later saved.
                prefs.setSpinnerPos(selectedspinnerevent)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                selectedspinnerevent = 0
            }
        }


        val extracountadapter = object : ArrayAdapter<String?>(
            this,
            R.layout.spinner_item,
            lottonumberitemsextras
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                // Set the disable item text color
                if (!NightModeTools.NightModeStatus(mContext)) {
                    tv.setTextColor(
                        if (position ==
                            0
                        ) {
                            Color.GRAY
                        } else {
                            Color.BLACK
                        }
                    )
                }
                return view
            }
        }
        extracountadapter.setDropDownViewResource(R.layout.spinner_item)
        extraNumberSpinner.adapter = extracountadapter
        if (thestartmode == "edit") {
            // Same round trip as the main spinner: the stored extra count is the position saved
            // from this spinner.
            binding.extraNumberSpinner.setSelection(lottomodel!!.extranumberscount)
        }

        extraNumberSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                selectedspinnereventextras = position
                prefs.setSpinnerPosExtra(selectedspinnereventextras)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                selectedspinnereventextras = 0
            }
        }
        binding.saveButton.setOnClickListener { saveLottoSystem() }
        checkConsent = CheckConsent(this, context)
        consentFunctionsKotlin = ConsentFunctionsKotlin(context)

        // Purchased users skip all consent and ad setup. Inside Europe the consent check is
        // started and ads are prepared only if AdsAreServing reports true; outside Europe banner
        // and interstitial are prepared straight away.
        if (!prefs.isPurchased) {
            // if we are in europe initiate the consent check ( AdmobCheck)
            // if not user is viewing ads, after check, prepare/initiate admob
            if (checkConsent.IsUserinEurope()) {
                checkConsent.initConsentCheck()
                Log.e("MioWuff", "User is in europe")
            }
            if (!checkConsent.IsUserinEurope()) {
                prepareAdmobBanner()
                prepareinterstitial()
            } else {
                // always check if we can display ads
                if (checkConsent.AdsAreServing()) {
                    prepareAdmobBanner()
                    prepareinterstitial()
                }
            }
            if (!checkConsent.AdsAreServing()) {
                Log.e("CONSENTSTUFF", " Ads are not serving")
            } else {
                Log.e("CONSENTSTUFF", " Ads are serving OK")
            }
        }
    }

    fun getspinnerposition(): Long {
        return lottoSpinner.selectedItemId
    }

    /**
     * ArrayAdapter returns the position as the item id, so this equals the selected position as an
     * Int.
     */
    fun getspinnerpositionInt(): Int {
        return lottoSpinner.selectedItemId.toInt()
    }

    private fun findButtonById(id: Int): Button {
        return findViewById(id)
    }

    private fun findTextViewById(id: Int): TextView {
        return findViewById(id)
    }

    /**
     * Not cancelable, so the user must pick a button: the one labelled with exitappyes closes the
     * activity, the one labelled with exitappno only closes the dialog.
     */
    private fun showAlertMessage(context: Context, icon: Int, title: String, theMessage: String) {
        val builder = AlertDialog.Builder(context)
        builder.setIcon(icon)
        builder.setMessage(theMessage).setCancelable(false)
            .setNegativeButton(
                resources.getString(R.string.exitappyes),
                DialogInterface.OnClickListener { dialog, id -> finish() }
            )
            .setPositiveButton(
                resources.getString(R.string.exitappno),
                DialogInterface.OnClickListener { dialog, id -> dialog.cancel() }
            )
        val alert = builder.create()
        alert.setTitle(title)
        alert.show()
    }

    override fun onResume() {
        super.onResume()
        // Checks that the update is not stalled during 'onResume()'
        InAppUpdate.setImmediateUpdateOnResume(appUpdateManager, this)
        // The banner exists only when prepareAdmobBanner ran, so for purchased users or refused
        // consent this is skipped.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive?.resume()
        }
    }

    override fun onPause() {
        // The banner is paused before super.onPause, mirroring the resume in onResume.
        if (admobAdsAdaptive != null) {
            admobAdsAdaptive?.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun prepareinterstitial() {
        mInterstitial = InterstitAdvertising(this@AddEditLottoActivity, mContext)
    }

    fun prepareAdmobBanner() {
        // The banner is placed into the layout's ad container, so binding must already be
        // inflated, as it is in onCreate.
        admobAdsAdaptive = AdmobAdsAdaptive(mContext, binding.adViewContainer)
        admobAdsAdaptive?.prepareAdmobBanner()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_add_edit, menu)
        // Delete is shown only in edit mode, since add mode has no stored record to remove.
        miDelete = menu.findItem(R.id.action_delete)
        if (thestartmode == "edit") {
            miDelete.isVisible = true
        } else {
            miDelete.isVisible = false
        }

        return true
    }

    companion object {
        private const val DIALOG_ABOUT = "about"
    }

    private enum class ValidationStatus {
        NO_INPUT,
        INPUT_NOT_A_NUMBER,
        INVALID_PICK,
        INVALID_POOL,
        PICK_GREATER_THAN_POOL,
        SUCCESS
    }

    /**
     * Home and about close or inform; the consent item does nothing for purchased users. In Europe
     * it opens either the system ads privacy settings or the consent form, depending on the stored
     * ad id; outside Europe it only shows an informational dialog. Every handled item returns
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_about -> showAboutDialog()
            R.id.action_consent -> {
                if (!prefs.isPurchased) {
                    if (checkConsent.IsUserinEurope()) {
                        if (prefs.adIdValue == "00000000-0000-0000-0000-000000000000") {
                            startActivity(
                                Intent(
                                    "com.google.android.gms.settings.ADS_PRIVACY"
                                )
                            )
                        } else {
                            checkConsent.loadFormoptionsfromUserlink()
                        }
                    } else {
                        val title = resources.getString(R.string.consenttitle)
                        val theMessage = resources.getString(R.string.consent_message)
                        showOKDialog(title, theMessage)
                    }
                }
            }
            R.id.action_delete -> showDeleteDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Checks run in order and stop at the first failure with an error toast: a name, a main count
     * above position 0, a non-empty pool, then parseable pools. Only when all pass is anything
     * written to Prefs or the database.
     */
    fun saveLottoSystem() {
        if (binding.lottoName.text.length == 0) {
            Toasty.error(
                mContext,
                getString(R.string.name_for_the_lotto_system), Toast.LENGTH_LONG
            ).show()
            return
        }
        val lottoname = binding.lottoName.text.toString()
        if (selectedspinnerevent == 0) {
            Toasty.error(
                mContext,
                getString(R.string.select_how_many_numbers), Toast.LENGTH_LONG
            ).show()
            return
        }
        if (binding.poolNumberTextField.text.toString().isEmpty()) {
            Toasty.error(
                mContext,
                getString(R.string.numbers_in_pool_text), Toast.LENGTH_LONG
            ).show()
            return
        }
        var theextranumbers: Int
        if (selectedspinnereventextras > 0) {
            // The chosen item's text is converted to a number; position 0 falls back to 0 so the
            // placeholder text is never parsed.
            theextranumbers = lottonumberitemsextras[selectedspinnereventextras].toInt()
        } else {
            theextranumbers = 0
        }

        var EXTRANumberPOOLString = ""

        if (!(binding.extraNumberTextField.text.toString().length == 0)) {
            EXTRANumberPOOLString = binding.extraNumberTextField.text.toString()
        }
        val numbers: IntArray
        try {
            // Each comma-separated piece is trimmed and parsed: "3, 7,12" gives [3, 7, 12]. "5"
            // fails the size check, "a,b" throws NumberFormatException, and "1,2," fails on the
            // empty last piece, all landing in the catch below.
            numbers =
                binding.poolNumberTextField.text.split(",").map { it.trim().toInt() }
                    .toIntArray()
            require(numbers.size > 1)
            // The extra pool is parsed only to check it; the raw text, not the parsed numbers, is
            // what gets stored.
            if (EXTRANumberPOOLString.isNotEmpty()) require(EXTRANumberPOOLString.split(",").map { it.trim().toInt() }.size > 1)
        } catch (e: Exception) {
            e.printStackTrace()
            // if something in either pool is not a valid number, or a pool holds a single value
            Toasty.error(
                mContext,
                getString(R.string.enter_correct_number), Toast.LENGTH_LONG
            ).show()
            return
        }
        // here we save the numbers we enterd to the prefs
        prefs.setPoolNumbers(binding.poolNumberTextField.text.toString())
        // if we are ok then save it to the db
        val num1 = numbers[0]
        val num2 = numbers[1]
        val NormalNUMBERPOOLString = binding.poolNumberTextField.text.toString()
        //here we add to the lottosystems model
        lottomodel!!.lottoname = lottoname
        lottomodel!!.normalnumberscount = selectedspinnerevent
        lottomodel!!.normalnumberspool = NormalNUMBERPOOLString
        lottomodel!!.extranumberscount = selectedspinnereventextras
        lottomodel!!.extranumberspool = EXTRANumberPOOLString


        if (thestartmode == "edit") {
            // Edit mode writes back under the id taken from the intent, so the existing row is
            // updated instead of a new one being added.
            lottomodel!!.id = lottomodelid
            lottoDatabase.updateLottoSystem(lottomodel!!)
        } else {
            // when adding the id is always 1
            lottomodel!!.id = 1
            lottoDatabase.addLottoSystem(lottomodel!!)
        }
        // Closing right after the write returns the user to the previous screen.
        finish()
    }

    fun showAboutDialog() {
        val dialog: DialogFragment = AboutDialogFragment.newInstance()
        // The fragment is shown under the DIALOG_ABOUT tag through the support fragment manager.
        dialog.show(supportFragmentManager, DIALOG_ABOUT)
    }

    fun showOKDialog(theTitle: String, theMessage: String) {
        // Uses the dark material alert style; the single button only dismisses, and the dialog
        // cannot be cancelled by touching outside.
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogThemeMaterialDark)
        builder.setTitle(theTitle)
            .setMessage(theMessage)
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)

        val listener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(mContext.getString(R.string.okay), listener)

        val alert = builder.create()
        alert.show()
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(
            mContext
        )
        builder.setTitle(R.string.delete_lotto_system)
            .setMessage(R.string.delete_lotto_system_summary)
            .setIcon(R.drawable.alert_icon)
            .setCancelable(false)
        // Deleting happens only when the start mode is "edit", using the intent id as a Long; in
        // any other mode pressing yes just closes the dialog. After a delete the activity
        // finishes.
        val listener = DialogInterface.OnClickListener { dialog, id ->
            if (thestartmode == "edit") {
                lottoDatabase.delLottoSystem(lottomodelid.toLong())
                finish()
            }
        }
        builder.setPositiveButton(R.string.yes, listener)
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, id ->
            //  Action for 'NO' Button
            dialog.cancel()
        }
        val alert = builder.create()
        alert.show()
    }
}
