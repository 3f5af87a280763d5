/*
 * Connects a BillingClient on construction. Once setup reports OK, it reads the purchases the
 * account already owns and, if queryPriceInfo is true, also asks for the product's details. New
 * purchases come in through onPurchasesUpdated instead. Both paths acknowledge an unacknowledged
 * completed purchase of productId. checkPurchase can set the flag to false, while handlePurchase
 * only ever sets it to true. No purchase flow is started here.
 */
package com.brararix.lottoluck.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.brararix.lottoluck.preferences.Prefs

/**
 * Keeps prefs.oneTimePurchase in step with the store for one one-time (in-app) product and
 * acknowledges its purchases. With queryPriceInfo set, the product's details and price are also
 * handed to the PriceInfo once the store is connected.
 */
class BillingHelperOneTime(
    private val mContext: Context?,
    activity: Activity,
    private val productId: String,
    private val queryPriceInfo: Boolean,
    private val getthePriceInfo: PriceInfo
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
    ProductDetailsResponseListener {

    /**
     * Null only until setupBillingClient runs from the constructor; the !! uses below rely on
     * that.
     */
    private var mBillingClient: BillingClient? = null
    /**
     * The product list sent with the details query. initBilling appends productId to it on each
     * call.
     */
    private val skuList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
    private var context: Context? = mContext
    /**
     * A null mContext throws here, during construction, before any billing work starts.
     */
    private val prefs: Prefs = Prefs(context!!)

    init {
        initBilling()
    }

    /**
     * Here we're initializing the item we would query against the Play Store
     */
    fun initBilling() {
        skuList.add(
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        // go ahead and connect
        setupBillingClient()
    }

    // connect to the play store
    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!).enablePendingPurchases()
            .setListener(this).build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Both queries need a connected client, so they start only here, after setup
                    // succeeded. A failed setup leaves the stored flag as it was.
                    if (queryPriceInfo) getAvailableProducts()
                    queryPurchases()
                }
            }

            // Only logged; the client is not reconnected here.
            override fun onBillingServiceDisconnected() {
                Log.e("MioWuff", "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Reads the one-time purchases into prefs.oneTimePurchase and acknowledges the unacknowledged
     * ones
     */
    fun queryPurchases() {
        mBillingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { bresult, plist ->
            checkPurchase(bresult, plist)
        }
    }

    fun checkPurchase(bresult: BillingResult, list: List<Purchase>?) {
        // A failed query leaves the stored state as it was.
        if (bresult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e("MioWuff", "One time purchase query failed " + bresult.responseCode)
            return
        }

        // Starts false, so an OK answer with no matching purchase, including an empty or null
        // list, clears the flag. For example, a list holding one PENDING purchase of productId
        // leaves bought false. One PURCHASED, unacknowledged purchase makes it true and sends an
        // acknowledgement.
        var bought = false
        if (list != null) {
            for (purchase in list) {
                // Only a completed purchase counts, a pending one does not.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(productId)) {
                    Log.e("MioWuff", " One time product is purchased")
                    bought = true
                    if (!purchase.isAcknowledged) {
                        acknowledge(purchase)
                    }
                }
            }
        }
        // Written once after the loop, so one matching purchase among several is enough.
        prefs.oneTimePurchase = bought
    }

    /**
     * Callback we get once we have the ProductDetails of the product.
     * Passes the list and the price along to the PriceInfo activity.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult, productDetails: MutableList<ProductDetails>
    ) {
        if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {
            // The whole list goes first, then the price of productId.
            getthePriceInfo.theProductsList(productDetails)

            for (product in productDetails) {
                if (product.productId == productId) {
                    // formattedPrice is null when the product carries no one-time offer details.
                    getthePriceInfo.ThePurchaseInfo(productId, product.oneTimePurchaseOfferDetails?.formattedPrice)
                }
            }
        }
    }

    /**
     * Query the google play store and get the details of the product
     */
    private fun getAvailableProducts() {
        // Skipped without any callback when the client isn't ready, so the PriceInfo then hears
        // nothing.
        if (mBillingClient!!.isReady()) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build()

            mBillingClient!!.queryProductDetailsAsync(params, this)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Log.e("MioWuff", " onPurchasesUpdated Called")

        // A cancelled or failed flow, or an OK with a null list, is only logged and leaves the
        // flag unchanged.
        if (BillingClient.BillingResponseCode.OK == billingResult.responseCode && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Log.e("MioWuff", " One time purchase not completed " + billingResult.responseCode)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(productId)) {
            Log.e("MioWuff", " The one time product was purchased ")
            if (!purchase.isAcknowledged) {
                acknowledge(purchase)
            }
            // Only ever sets true here; clearing is left to checkPurchase.
            prefs.oneTimePurchase = true
        }

        // A pending purchase sets nothing. It counts once a later update or query reports it as
        // PURCHASED.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Log.e("MioWuff", " The one time purchase is pending / purchase not compleated")
        }
    }

    private fun acknowledge(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The answer goes to onAcknowledgePurchaseResponse. A failed acknowledgement is not
        // retried here, but the next queryPurchases acknowledges any matching purchase that is
        // still unacknowledged.
        mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // purchase acknowledged
            Log.e("MioWuff", " One time purchase acknowledged")
        }
    }

} // eof class
