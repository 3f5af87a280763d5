/*
 * Checks the consent menu entry and whether ads serve under the stored consent strings. The menu's
 * outcome depends on the consent status and the stored advertising id. It opens the ads privacy
 * settings, tries the consent form, or, where consent is not required, shows an info dialog.
 * storeTcf writes the IABTCF keys to default shared preferences, where CheckConsent reads them. A
 * consented start loads a banner and generates without spending a demo coin.
 */
package com.brararix.lottoluck.constentstuff

import android.content.DialogInterface
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.brararix.lottoluck.R
import com.brararix.lottoluck.ResultsActivity
import com.brararix.lottoluck.idle
import com.brararix.lottoluck.next
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.startApp
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val zeroAdId = "00000000-0000-0000-0000-000000000000"

    @Before
    fun unpurchasedAndUnknown() {
        BillingClient.resetStore()
        ConsentInformation.status = ConsentInformation.ConsentStatus.UNKNOWN
    }

    /** Stores the IABTCF strings as the consent SDK would, with Google (vendor 755) consented. */
    private fun storeTcf(purposes: String, legitimateInterests: String = "") {
        // 754 zeros and then a 1, so only position 755 of the vendor bit string is set.
        val vendor755 = "0".repeat(754) + "1"
        // commit writes synchronously, so the strings are in place before the next read.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_PurposeConsents", purposes)
            .putString("IABTCF_PurposeLegitimateInterests", legitimateInterests)
            .putString("IABTCF_VendorConsents", vendor755)
            .putString("IABTCF_VendorLegitimateInterests", vendor755)
            .commit()
    }

    @Test
    fun consentInEuropeOpensAdSettingsOrTriesTheForm() {
        Prefs(app).adIdValue = zeroAdId
        val main = startApp()
        shadowOf(main).clickMenuItem(R.id.action_consent)
        idle()
        // The first outcome starts the ads privacy settings screen by its intent action.
        assertEquals("com.google.android.gms.settings.ADS_PRIVACY", shadowOf(main).nextStartedActivity.action)
        Prefs(app).adIdValue = "38400000-8cf0-11bd-b23e-10b96e40000d"
        shadowOf(main).clickMenuItem(R.id.action_consent)
        idle()
        // With the other stored id nothing is started and main stays open.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(main.isFinishing)
    }

    @Test
    fun consentOutsideEuropeShowsTheInfoDialog() {
        // NOT_REQUIRED leads to the info dialog, which the positive button closes.
        ConsentInformation.status = ConsentInformation.ConsentStatus.NOT_REQUIRED
        val main = startApp()
        shadowOf(main).clickMenuItem(R.id.action_consent)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.consent_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun consentedAdsServeSoGenerateSkipsTheTrial() {
        // All ten purposes consented.
        storeTcf("1111111111")
        val main = startApp()
        // The banner is the ad container's first child.
        assertTrue(main.findViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0) is AdView)
        // The interstitial is requested as well; its failed load is logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("MioWuff").any { it.msg.startsWith("Interstitial failed to load") })
        main.findViewById<Spinner>(R.id.lottosystemspinner).setSelection(1)
        idle()
        main.findViewById<Button>(R.id.generateButton).performClick()
        next(main, ResultsActivity::class.java)
        // Generating costs no coin while ads serve: the count stays at ten.
        assertEquals(10, Prefs(app).demoAppCount)
    }

    @Test
    fun adsServeOnlyWithPurposesThreeAndFourConsented() {
        // Built once; each AdsAreServing call reads the strings stored just before it.
        val consent = CheckConsent(startApp(), app)
        // Purposes 1, 3 and 4 consented and purpose 2 only as legitimate interest: ads serve.
        storeTcf("1011000000", legitimateInterests = "0100001011")
        assertTrue(consent.AdsAreServing())
        // Purpose 3 cleared: ads do not serve.
        storeTcf("1101111111")
        assertFalse(consent.AdsAreServing())
        // Purpose 4 cleared: ads do not serve.
        storeTcf("1110111111")
        assertFalse(consent.AdsAreServing())
    }
}
