/*
 * Covers buying premium: the multi-subscription screen, the single-subscription screen, and a
 * one-time purchase found at start. Tests stock BillingClient's store with products or purchases,
 * open a screen and tap a buy button. completePendingFlow then settles the flow with true or
 * false, and returns false when no flow was started. Outcomes are read back through Prefs flags,
 * toasts and started intents. Each test starts from an empty store and unknown consent.
 */
package com.brararix.lottoluck.premiumversion

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.brararix.lottoluck.MainActivity
import com.brararix.lottoluck.R
import com.brararix.lottoluck.ResultsActivity
import com.brararix.lottoluck.idle
import com.brararix.lottoluck.next
import com.brararix.lottoluck.preferences.Prefs
import com.brararix.lottoluck.startApp
import com.google.android.ump.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)
    /**
     * Read from resources, so the test stocks the store under the same id the app asks for.
     */
    private val yearly = app.getString(R.string.product_id_subscribe_yearly)

    @Before
    fun emptyStore() {
        // Store and consent are class-level, so each test clears what earlier ones added.
        BillingClient.resetStore()
        ConsentInformation.status = ConsentInformation.ConsentStatus.UNKNOWN
    }

    private fun openPremium(main: MainActivity): SubscriptionActivityMulti {
        shadowOf(main).clickMenuItem(R.id.action_premiumversion)
        // Idles before returning, so the price lookups have finished when the test reads the
        // buttons.
        return next(main, SubscriptionActivityMulti::class.java).also { idle() }
    }

    private fun SubscriptionActivityMulti.tapYearly() {
        findViewById<Button>(R.id.premiumbuttonyearly).performClick()
        idle()
    }

    @Test
    fun yearlySubscriptionMakesTheUserPremium() {
        BillingClient.addProduct(ProductDetails(yearly, BillingClient.ProductType.SUBS, "9,99 €"))
        val main = startApp()
        val premium = openPremium(main)
        val button = premium.findViewById<Button>(R.id.premiumbuttonyearly)
        // The button text is the yearly label, one space, then the store price.
        assertEquals(app.getString(R.string.subscription_multi_yearly) + " 9,99 €", button.text)
        premium.tapYearly()
        // Completing the flow successfully gives the success toast and sets subscriptionPurchase.
        assertTrue(BillingClient.completePendingFlow(true))
        idle()
        assertEquals(app.getString(R.string.sub_purchase_success), ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.subscriptionPurchase)
        // A second tap when already subscribed only toasts and starts no flow, so
        // completePendingFlow finds none.
        premium.tapYearly()
        assertEquals(app.getString(R.string.premium_already_bought), ShadowToast.getTextOfLatestToast())
        assertFalse(BillingClient.completePendingFlow(true))
        // The up button closes the screen.
        shadowOf(premium).clickMenuItem(android.R.id.home)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun emptyStoreOrCancelledFlowLeavesTheUserUnpurchased() {
        val main = startApp()
        // With an empty store, tapping yearly starts no flow.
        openPremium(main).tapYearly()
        assertFalse(BillingClient.completePendingFlow(true))
        BillingClient.addProduct(ProductDetails(yearly, BillingClient.ProductType.SUBS, "9,99 €"))
        val premium = openPremium(main)
        premium.tapYearly()
        // Cancelling gives the problem toast and leaves both purchase flags false.
        assertTrue(BillingClient.completePendingFlow(false))
        idle()
        assertEquals(app.getString(R.string.sub_purchase_problem), ShadowToast.getTextOfLatestToast())
        // The manage button opens the store's subscription page with ACTION_VIEW.
        premium.findViewById<Button>(R.id.managesubsbutton).performClick()
        val store = shadowOf(premium).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
        assertFalse(prefs.subscriptionPurchase)
        assertFalse(prefs.isPurchased)
    }

    @Test
    fun oneTimePurchaseMakesTheFirstStartFreeOfAdsTrialAndInternetCheck() {
        // A purchased but not yet acknowledged one-time product, already in the store at start.
        val purchase = Purchase(app.getString(R.string.product_id_purchase), Purchase.PurchaseState.PURCHASED, false)
        BillingClient.addPurchase(BillingClient.ProductType.INAPP, purchase)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network: a purchased start must show no connectivity dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = startApp()
        // Starting acknowledges the purchase and sets isPurchased.
        assertTrue(purchase.isAcknowledged)
        assertTrue(prefs.isPurchased)
        assertNull(ShadowDialog.getLatestDialog())
        main.findViewById<Spinner>(R.id.lottosystemspinner).setSelection(1)
        idle()
        main.findViewById<Button>(R.id.generateButton).performClick()
        val results = next(main, ResultsActivity::class.java)
        // No toast, no banner on the results screen, and the demo count stays ten.
        assertNull(ShadowToast.getLatestToast())
        assertEquals(0, results.findViewById<FrameLayout>(R.id.ad_view_container).childCount)
        assertEquals(10, prefs.demoAppCount)
    }

    @Test
    fun singleSubscriptionScreenShowsThePriceAndBuys() {
        val product = app.getString(R.string.product_id_subscribe)
        BillingClient.addProduct(ProductDetails(product, BillingClient.ProductType.SUBS, "1,99 €"))
        // Built directly with Robolectric rather than reached through a menu.
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        idle()
        val price = screen.findViewById<TextView>(R.id.priceinfo).text.toString()
        // The price sits inside a longer text, hence contains rather than equals.
        assertTrue(price, price.contains("1,99 €"))
        screen.findViewById<Button>(R.id.premiumbutton).performClick()
        idle()
        assertTrue(BillingClient.completePendingFlow(true))
        idle()
        assertTrue(prefs.subscriptionPurchase)
    }
}
