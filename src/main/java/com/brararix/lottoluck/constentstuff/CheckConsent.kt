/*
 * Runs the Google UMP consent flow for one Activity and decides from the IAB TCF strings in
 * default SharedPreferences whether ads may serve. The init block caches and logs those strings.
 * initConsentCheck saves the known status through Prefs and then asks the SDK for fresh info,
 * which leads to loadForm. After the form is dismissed, AdsAreServing decides whether a
 * MainActivity host prepares its banner and interstitial, and loadForm runs again until the status
 * stops being REQUIRED. The companion functions read the TCF bit strings by 1-based position and
 * need only a Context.
 */
package com.brararix.lottoluck.constentstuff

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.preference.PreferenceManager

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.brararix.lottoluck.MainActivity
import com.brararix.lottoluck.admobstuff.GetAdInfo
import com.brararix.lottoluck.configs.FileDirectories
import com.brararix.lottoluck.preferences.Prefs

/**
 * mActivity hosts the consent form and is checked for being a MainActivity after dismissal;
 * context goes to GetAdInfo and to the personalized-ads check.
 */
class CheckConsent(val mActivity: Activity,context : Context)  {

    // Use this to store the information.
    val consentInformation: ConsentInformation
    private var mContext = context
    val CONSENTSTUFF = "Consentstuff"
    private lateinit var prefs: Prefs
    private lateinit var getAdInfo: GetAdInfo

    private var consentForm: ConsentForm? = null
    private val preferences : SharedPreferences
    var editor: SharedPreferences.Editor
    // saves purpose conents
    var consinfosaved: String?
    private var LegitimateInterests : String?
    private var vendorconsent : String?


    init {
        prefs = Prefs(mActivity)
        getAdInfo = GetAdInfo(mContext)
        consentInformation  = UserMessagingPlatform.getConsentInformation(mActivity)
        preferences  = PreferenceManager.getDefaultSharedPreferences(mActivity)

        editor = preferences.edit()
        // An absent key reads as "0" here but as an empty string in the companion checks. The ad
        // decisions reread preferences, so these cached copies serve for logging and later
        // refreshes.
        consinfosaved = preferences.getString("IABTCF_PurposeConsents","0")
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","")
        vendorconsent = preferences.getString("IABTCF_VendorConsents","")
        val vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests","")
        val purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","")
        Log.e(CONSENTSTUFF," IABTCF_PurposeConsents consinfo is " + consinfosaved)
        Log.e(CONSENTSTUFF," IABTCF_PurposeLegitimateInterests consinfo interests is " + purposeLegitimateInterests)
        Log.e(CONSENTSTUFF," IABTCF_VendorConsents vendor consent is " + vendorconsent)
        Log.e(CONSENTSTUFF," IABTCF_VendorLegitimateInterests vendor consent is " + vendorLegitimateInterests )
    }

    fun resetConsent(){
        consentInformation.reset()
    }

    /**
     * Saves the consent status and gets the consent info from the server
     */
    fun initConsentCheck() {
        // Passing false means the request does not tag the user as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        // The status is read before requestConsentInfoUpdate runs, so this saves the status cached
        // from an earlier session. REQUIRED matches no branch below and is not saved.
        val consentStatus = consentInformation.consentStatus
        Log.e(CONSENTSTUFF, " Consent Status is $consentStatus")
        when (consentInformation.consentStatus){
            ConsentInformation.ConsentStatus.OBTAINED -> {
                Log.e(CONSENTSTUFF, " Consent type is obtained $consentStatus")
                // save consentstatus in prefs
                prefs.setConsentStatus(consentStatus)

            }
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                Log.e(CONSENTSTUFF, " Consent type is not required $consentStatus")
                // save consentstatus in prefs
                prefs.setConsentStatus(consentStatus)
            }
            ConsentInformation.ConsentStatus.UNKNOWN -> {
                Log.e(CONSENTSTUFF, " Consent type is unknown $consentStatus")
                // save consentstatus in prefs
                prefs.setConsentStatus(consentStatus)
            }
        }

        // The first lambda runs once the SDK has refreshed the status, and a form is loaded only
        // if one is available. The error lambda does nothing, so a failed update leaves the cached
        // status in place.
        consentInformation.requestConsentInfoUpdate(
            mActivity,
            params,
            {
                if (consentInformation.isConsentFormAvailable)
                    loadForm()
            },
            {
                    formError ->

            }
        )
    }

    /**
     * Loads the form and shows it only while the status is REQUIRED. Each dismissal calls loadForm
     * again, so the cycle ends once the user's choice moves the status away from REQUIRED.
     */
    fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            mActivity,
            object : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
                override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
                    // For any other status the loaded form is dropped unshown, which ends the
                    // reload cycle started after dismissal.
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                        // Call show automatically
                        consentForm.show(
                            mActivity,
                            object : ConsentForm.OnConsentFormDismissedListener {
                                // AdsAreServing rereads the TCF strings the form has just written,
                                // so ads are prepared only when the new choice allows personalized
                                // ads and the host is a MainActivity.
                                override fun onConsentFormDismissed(formError: FormError?) {
                                    // Handle consent dismissal.
                                    if (AdsAreServing()) {
                                        Log.e(CONSENTSTUFF, " Adserving is true after dialog closed")
                                        // call the activities to load adbanner and interstitial
                                        if (mActivity is MainActivity) {
                                            Log.e(FileDirectories.MAINTAG, " Consent comes from MyStatistic ")
                                            mActivity.prepareAdmobBanner()
                                            mActivity.prepareinterstitial()
                                        }
                                    }else{
                                        Log.e(CONSENTSTUFF, " Ads are not serving")
                                    }
                                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED){
                                        Log.e(CONSENTSTUFF, "Consentstatus is obtained on load form")
                                           }

                                    // Handle dismissal by reloading form.
                                    Log.e(CONSENTSTUFF, " Consent form dissmissed callback")
                                    // This local shadows the field but reads the same default
                                    // preferences, so the refreshed purpose string is logged
                                    // before the form reloads.
                                    val preferences = PreferenceManager.getDefaultSharedPreferences(mActivity)
                                    consinfosaved = preferences.getString("IABTCF_PurposeConsents","0")
                                    Log.e(CONSENTSTUFF,"The saved IABTCF_PurposeConsents is "+consinfosaved)
                                    // Reloads the form; it reappears only if the status is still
                                    // REQUIRED.
                                    loadForm()
                                }
                            })
                    }
                }
            },
            object : UserMessagingPlatform.OnConsentFormLoadFailureListener {
                override fun onConsentFormLoadFailure(formError: FormError) {

                    // Handle the error.
                    Log.e(FileDirectories.MAINTAG,"Form error is "+formError.message)
                }
            }
        )
    }


    /**
     * Returns true only for REQUIRED. OBTAINED, UNKNOWN and NOT_REQUIRED all give false.
     */
    fun isConsentRequired(): Boolean{
        var value = false
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) value = true // if user is in europe, consent will be required
        return value
    }


    /**
     * Treats every status except NOT_REQUIRED as Europe, including UNKNOWN. Because consentStatus
     * is an Int, a value outside the four listed leaves the result false.
     */
    fun IsUserinEurope(): Boolean{
        var value = false
        when (consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.REQUIRED -> {
                value = true
            }
            ConsentInformation.ConsentStatus.UNKNOWN -> {
                value = true
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                value = true
            }
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                value = false
            }
        }
        return value
    }


    /**
     * Only refreshes the cached vendor and purpose strings from preferences, and only when consent
     * is not NOT_REQUIRED. It returns nothing.
     */
    fun CheckAdservingCustomDialog() {
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED){
            vendorconsent = preferences.getString("IABTCF_VendorConsents","")
            if (vendorconsent!!.contains("1")){
            }else{
            }
            consinfosaved = preferences.getString("IABTCF_PurposeConsents","0")
        }
    }



    /**
     * With NOT_REQUIRED the result is true at once. Otherwise the cached strings are refreshed and
     * logged, and the result comes only from canShowPersonalizedAds. Consent that allows only
     * non-personalized ads therefore gives false here.
     */
    fun AdsAreServing(): Boolean{
        var value =false
        val consentStatus = consentInformation.consentStatus
        if (consentStatus  == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            // if user not in europe => then Ads will serving
            value = true
            return value
        }
        // else real custom dialog will be checkt  CONSENTSTUFF
        // saves purpose conents
        vendorconsent = preferences.getString("IABTCF_VendorConsents","")
        val vendor = vendorconsent!!.contains("1")
        LegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","")
        consinfosaved = preferences.getString("IABTCF_PurposeConsents","0")
        when (consinfosaved){
            "1100001011" -> {
            }
            "1","11","1011","1000001011","1111001001","1111001011","1111111011","1111111111" ->{
            }
        }

    // This check only logs whether the purpose legitimate-interest string equals one of four
    // patterns; it does not change the result.
    if  (LegitimateInterests != "0100111011" && LegitimateInterests != "0100001011" && LegitimateInterests != "0100111111" && LegitimateInterests != "0100001111")
    {
        Log.e(CONSENTSTUFF," value legitim is false !!!")
    }else{
        Log.e(CONSENTSTUFF," value legitim is true !!!")
    }


    // The context from the constructor is used here, so the check reads the same default
    // SharedPreferences that the form writes.
    if (canShowPersonalizedAds(mContext)){
        value = true
        Log.e(CONSENTSTUFF," Can show pers. ads is true !!!")
    }else{
        value = false
        Log.e(CONSENTSTUFF," Can show pers. ads is false !!!")
    }

        return value
    }



    /**
     * Loads the form again, maybe this will be linked from the user
     * when he has the option to chg. consent or get info
     */
    fun loadFormoptionsfromUserlink() {
        // With NOT_REQUIRED nothing loads. Otherwise the form is shown whatever the status is,
        // unlike loadForm, so a user who already chose can reopen it.
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED ) {
            UserMessagingPlatform.loadConsentForm(
                mActivity,
                object : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
                    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
                        // Call show automatically
                        consentForm.show(
                            mActivity,
                            object : ConsentForm.OnConsentFormDismissedListener {
                                // When the host is a MainActivity and AdsAreServing is true, both
                                // ad units are prepared once for this dismissal.
                                override fun onConsentFormDismissed(formError: FormError?) {
                                    // Handle consent dismissal.
                                    // call the activities to load adbanner and interstitial,
                                    // once, and only while consent lets ads serve
                                    if (mActivity is MainActivity && AdsAreServing()) {
                                        Log.e(FileDirectories.MAINTAG, " Consent comes from MainActivity ")
                                        mActivity.prepareAdmobBanner()
                                        mActivity.prepareinterstitial()
                                    }

                                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED){
                                        Log.e(CONSENTSTUFF, "Consentstatus is obtained ")
                                    }
                                    // Handle dismissal by reloading form.
                                    Log.e(CONSENTSTUFF, " Consent form user reload dissmissed callback")
                                    val preferences = PreferenceManager.getDefaultSharedPreferences(mActivity)

                                    // Hands over to loadForm, which shows the form again only
                                    // while the status is REQUIRED.
                                    loadForm()
                                }
                            })
                    }
                },
                object : UserMessagingPlatform.OnConsentFormLoadFailureListener {
                    override fun onConsentFormLoadFailure(formError: FormError) {
                    }
                }
            )
        }
    }






    // The IABTCF rules need no Activity, so ConsentFunctionsKotlin uses them too.
    companion object {
    /**
     * Non-personalized rule: purpose 1 needs a consent bit, and purposes 2, 7, 9 and 10 each need
     * either a consent bit or a legitimate-interest bit. Both checks also need the matching vendor
     * bit at position 755, which the code names Google. Example: a purpose consent string of
     * "1000000000" with the vendor consent bit set, plus a purpose legitimate-interest string of
     * "0100001011" with the vendor legitimate-interest bit set, passes every check and returns
     * true.
     */
    fun canShowAds(context: Context): Boolean{
        var showAds = true
        val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        //Retrieve the values
        val purposeConsent = preferences.getString("IABTCF_PurposeConsents","")!!
        val vendorConsent = preferences.getString("IABTCF_VendorConsents","")!!
        val vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests","")!!
        val purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","")!!
        // A vendor string shorter than 755 characters, including the empty default, gives false
        // here.
        val hasGoogleConsent = hasAttribute(vendorConsent, 755)
        // Use same above method to check for Google vendor legitimate interest
        val hasGoogleLegitInt = hasAttribute(vendorLegitimateInterests, 755)
        // purposes that need consent
        val purposeCodesConsent = arrayListOf<Int>()
        purposeCodesConsent.add(1)
        // purposes that need consent or legitimate interest
        val purposeCodesConsentOrLegInt = arrayListOf<Int>()
        purposeCodesConsentOrLegInt.apply {
            add(2) // basic ads
            add(7) // measure ad performance
            add(9)
            add(10) // develop and improve services
        }
        //required consents
        showAds = hasConsentFor(purposeCodesConsent,purposeConsent,hasGoogleConsent)
                && hasConsentOrLegitimateInterestFor(purposeCodesConsentOrLegInt,
            purposeConsent,purposeLegitimateInterests,
            hasGoogleConsent,
            hasGoogleLegitInt)
        return showAds
    }


    /**
     * Same as canShowAds, but purposes 1, 3 and 4 all need explicit consent bits; legitimate
     * interest cannot satisfy them. Example: a purpose consent string of "1101111111" fails at
     * purpose 3 (its position 3 is '0'), so the result is false, while canShowAds could still be
     * true with the same strings.
     */
    fun canShowPersonalizedAds(context: Context): Boolean{
        var showPersonalized = true
        val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        //Get the values
        val purposeConsent = preferences.getString("IABTCF_PurposeConsents","")!!
        val vendorConsent = preferences.getString("IABTCF_VendorConsents","")!!
        val vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests","")!!
        val purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests","")!!
        val hasGoogleConsent = hasAttribute(vendorConsent, 755)
        val hasGoogleLegitInt = hasAttribute(vendorLegitimateInterests, 755)
        //to show personalized ads you need consent for step 1 and step 3 and 4
        val purposeCodesConsent = arrayListOf<Int>()
        purposeCodesConsent.apply {
            add(1)
            add(3) // create a personalised ads profile
            add(4) // select personalised ads
        }
        // purposes that need consent or legitimate interest
        val purposeCodesConsentOrLegInt = arrayListOf<Int>()
        purposeCodesConsentOrLegInt.apply {
            add(2) //basic ads
            add(7) // measure ad performance
            add(9)
            add(10) // develop and improve services
        }
        //required consents
        showPersonalized = hasConsentFor(purposeCodesConsent,purposeConsent,hasGoogleConsent)
                && hasConsentOrLegitimateInterestFor(purposeCodesConsentOrLegInt,
            purposeConsent,purposeLegitimateInterests,
            hasGoogleConsent,
            hasGoogleLegitInt)
        return  showPersonalized
    }


    /**
     * Check if a binary string has a "1" at position `index`
     *
     * @param input The binary string to check
     *
     * @param index The position to look for a one
     */

    private fun hasAttribute(input: String?, index: Int): Boolean{
        // Positions are 1-based: ("0110", 2) reads input[1], which is '1', so true. ("0110", 5)
        // fails the length test and gives false, so a missing position counts as no consent.
        var consent  = false
        if (input!=null && input.length>= index){
            consent = input[index-1]=='1'
        }
        //returns the value of index
        return consent
    }


    /**
     * loop through purpose codes to check if there is consent
     */
        private fun hasConsentFor(indexes: List<Int>,purposeConsent: String,hasVendorConsent: Boolean): Boolean{
           // Returns false at the first purpose without a consent bit, logging its number. The
           // vendor flag is consulted only after every listed purpose has passed.
           indexes.forEach { i ->
               val purpose = hasAttribute(purposeConsent, i)
                if(!purpose){
                    Log.e("MioWuff", "hasConsentFor: denied for purpose #$i")
                    return false
                }
            }
          // An empty index list would reduce the result to the vendor flag alone.
          return hasVendorConsent
        }


    /**
     * Public, unlike the other helpers. Each purpose passes if its legitimate-interest bit and the
     * vendor legitimate-interest flag are both set, or if its consent bit and the vendor consent
     * flag are both set. Mixing, such as a purpose legitimate-interest bit with only vendor
     * consent, does not pass.
     */
    fun hasConsentOrLegitimateInterestFor(
        indexes: List<Int>,
        purposeConsent: String,
        purposeLI: String,
        hasVendorConsent: Boolean,
        hasVendorLI: Boolean
    ): Boolean {
        indexes.forEach { i ->
            val purpose = hasAttribute(purposeLI, i) && hasVendorLI
            val consent = hasAttribute(purposeConsent, i) && hasVendorConsent
            // Example: purpose 7 with legitimate-interest bit '1' but hasVendorLI false, and
            // consent bit '0', fails both tests, so the function logs #7 and returns false.
            if (!purpose && !consent) {
                Log.e("MioWuff", "hasConsentOrLegitimateInterestFor: denied for #$i")
                return false
            }
        }
        // Reached only when every index passed, and also for an empty list.
        return true
    }
    }
}
