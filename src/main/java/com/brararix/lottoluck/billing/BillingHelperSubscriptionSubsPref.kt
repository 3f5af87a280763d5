/*
 * Drives one subscription product through a BillingClient created and connected in the
 * constructor. After an OK setup it asks for the product's details and reads the account's
 * subscriptions. onProductDetailsResponse then fills productsDetailsList and reports the price,
 * and purchaseProduct can start the buying flow only after that list is non-empty. Completed
 * purchases, whether found by the query or reported by onPurchasesUpdated, are acknowledged and
 * set the flag. The user learns of a failed flow or a successful acknowledgement by toast.
 */
package com.brararix.lottoluck.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs
import es.dmoral.toasty.Toasty

/**
 * One subscription product: hands its details and price to the PriceInfo once the store is
 * connected, starts its purchase flow, and sets prefs.subscriptionPurchase when it is bought.
 * It never clears that flag; BillingHelperSubscriptionSubsPrefMultiSKUS recomputes it at start.
 */
class BillingHelperSubscriptionSubsPref(
    private val mContext: Context?,
    activity: Activity,
    private val productId: String,
    priceInfo: PriceInfo
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
    ProductDetailsResponseListener {

    private var mBillingClient: BillingClient? = null
    private val skuList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
    /**
     * Empty until the first OK details answer; purchaseProduct uses it only as a sign that the
     * store has answered.
     */
    private var productsDetailsList: List<ProductDetails> = mutableListOf() // subs product list
    private var context: Context? = mContext
    private var theactivity: Activity = activity
    /**
     * This line and res both dereference context with !!, so a null mContext throws during
     * construction.
     */
    private val prefs: Prefs = Prefs(context!!)
    private val res: Resources = context!!.resources
    private var getthePriceInfo: PriceInfo = priceInfo

    init {
        initBilling()
    }

    /**
     * Here we're initializing the item we would query against the Play Store
     */
    fun initBilling() {
        // Called from the constructor. A further call adds productId to skuList again and builds a
        // new client.
        skuList.add(
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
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
                    // The two queries run side by side, and their answers may come in either
                    // order.
                    getAvailableProducts() // ready - lets get the product from the store
                    queryPurchaseList()
                }
            }

            // Only logged; the client is not reconnected here, so the queries and purchaseProduct
            // depend on the first connection.
            override fun onBillingServiceDisconnected() {
                Log.e("MioWuff", "onBillingServiceDisconnected")
            }
        })
    }

    fun queryPurchaseList() {
        mBillingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { bresult, plist ->
            checkPurchase(bresult, plist)
        }
    }

    fun checkPurchase(bresult: BillingResult, list: List<Purchase>?) {
        // A failed query or a null list returns at once, leaving the flag as it was.
        if (bresult.responseCode != BillingClient.BillingResponseCode.OK || list == null) return

        for (purchase in list) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(productId)) {
                Log.e("MioWuff", " Product is subscribed and setting purchase to true ")
                // An unacknowledged purchase found here is acknowledged too.
                // onAcknowledgePurchaseResponse then shows the success toast, just as after a
                // fresh purchase.
                if (!purchase.isAcknowledged) {
                    acknowledge(purchase)
                }
                prefs.subscriptionPurchase = true
            }
        }
    }

    /**
     * Callback we get once we have the ProductDetails of the subscription.
     * Stores the list and passes it and the price along to the PriceInfo activity.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult, productDetails: MutableList<ProductDetails>
    ) {
        Log.e("MioWuff", "onProductDetailsResponse SKU Details Response called ")
        if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {

            productsDetailsList = productDetails

            // The full list is handed over before any price.
            getthePriceInfo.theProductsList(productDetails)

            for (product in productDetails) {
                if (product.productId == productId) {
                    // the price of the first pricing phase of the first offer
                    val price = product.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                    // With offers A then B, where A's phases are a trial and then the regular
                    // charge, the trial's formatted price is reported. Any missing link in that
                    // chain passes null.
                    getthePriceInfo.ThePurchaseInfo(productId, price)
                }
            }
        }
    }

    /**
     * Query the google play store and get the subscription's details
     */
    private fun getAvailableProducts() {
        // Without a ready client no query is sent and no callback comes, so productsDetailsList
        // stays empty and purchaseProduct does nothing.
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

        // Any non-OK code, including the user cancelling, and an OK with a null list all show the
        // error toast.
        if (BillingClient.BillingResponseCode.OK == billingResult.responseCode && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            // cancelled by the user or failed
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show()
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Any purchased subscription in the update is acknowledged, even one for another product;
        // the flag follows productId only.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e("MioWuff", " The subscription was purchased ")
            //if purchase is purchased but not acknowledged
            if (!purchase.isAcknowledged) {
                acknowledge(purchase)
            }

            if (purchase.products.contains(productId)) {
                prefs.subscriptionPurchase = true
            }
        }

        // Pending purchases are only logged; nothing is acknowledged or stored until they
        // complete.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Log.e("MioWuff", " The subscription is pending / purchase not compleated")
        }
    }

    private fun acknowledge(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The answer goes to onAcknowledgePurchaseResponse, which shows a toast only on OK.
        mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // purchase acknowledged
            Toasty.success(context!!, R.string.sub_purchase_success, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * start a flow for a in-app subscription purchase from the play store
     */
    fun purchaseProduct(sku: String) {
        // Nothing to buy until the store has answered with the product's details.
        if (!productsDetailsList.isEmpty()) {

            // Built from sku, not productId, and sent as a fresh details query, so any
            // subscription id can be bought once the stored list is non-empty.
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // This answer goes to the lambda, not to onProductDetailsResponse, so
            // productsDetailsList and the PriceInfo are left as they were.
            mBillingClient!!.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetails: List<ProductDetails> ->

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails.isNotEmpty()) {
                    // the offer token of the first available offer
                    val offerToken = productDetails[0].subscriptionOfferDetails?.firstOrNull()?.offerToken

                    // A missing offer token, a failed query or an empty answer ends here, with
                    // nothing shown and no callback to the caller.
                    if (offerToken != null) {
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails[0])
                                .setOfferToken(offerToken)
                                .build()
                        )

                        // The result of the flow comes back through onPurchasesUpdated, which
                        // setupBillingClient set as this client's listener.
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()

                        // Launch the billing flow
                        mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams)
                    }
                }
            }
        }
    }
    // eof purchase product

} // eof class
