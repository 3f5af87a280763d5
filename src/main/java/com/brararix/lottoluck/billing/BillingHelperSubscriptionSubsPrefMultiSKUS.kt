/*
 * Wraps the Play Billing client for one yearly subscription and keeps the purchase flags in Prefs
 * in step with what Play reports. Construction reads the product id from resources, builds the
 * query list and connects. A successful connection triggers two async calls: a product-details
 * query, whose result goes to the hosting activity through PriceInfo, and a query of owned
 * subscriptions that recomputes the flag. Purchases started with purchaseProduct come back through
 * onPurchasesUpdated, where they are acknowledged if needed and applied. isPurchased is derived
 * from the subscription flag or the one-time flag.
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
 * The constructor dereferences mContext with !! while initializing prefs and res, and casts the
 * activity to PriceInfo, so it throws unless the context is non-null and the activity implements
 * PriceInfo.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUS(private val mContext: Context?, activity: Activity) :
    PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
    ProductDetailsResponseListener {

    private var mBillingClient: BillingClient? = null
    private var mLastPurchaseClickTime: Long = 0
    /**
     * One SUBS-typed query entry per id in subsProductsList; this list is sent by
     * getAvailableProducts.
     */
    private val skuList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
    /**
     * Configured product ids; a purchase matches when an entry here contains the purchase's first
     * product id as a substring.
     */
    private val subsProductsList: MutableList<String> = mutableListOf()
    /**
     * Replaced by each successful details response; purchaseProduct does nothing while it is
     * empty.
     */
    private var productsDetailsList: List<ProductDetails> = mutableListOf() // subs product list
    private var context: Context? = mContext
    private var theactivity: Activity = activity
    private val prefs: Prefs = Prefs(context!!)
    private val res: Resources = context!!.resources
    /**
     * Receives the product details list, so the activity can show prices.
     */
    private var getthePriceInfo: PriceInfo = activity as PriceInfo

    /**
     * Declared after the property initializers, so prefs and res are already set when initBilling
     * reads resources.
     */
    init  {
        initBilling()
    }

    /**
     * Here we're initializing the items we would query against the Play Store
     */
    fun initBilling()  {
        // Each call appends again, and the loop below rebuilds entries for every index, so a
        // second call leaves two ids and adds two more query entries.
        subsProductsList.add(res.getString(R.string.product_id_subscribe_yearly))
        // We create a list of ProductDetails based out of those product id's
        for (i in subsProductsList.indices)
            skuList.add(
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(subsProductsList[i])
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

        // go ahead and connect
        setupBillingClient()
        applyUpgrades()
    }

    // connect to the play store
    private fun setupBillingClient() {
        // Passing this as listener routes every purchase result to onPurchasesUpdated; the same
        // client is used for queries, acknowledgements and the billing flow.
        mBillingClient = BillingClient.newBuilder(context!!).enablePendingPurchases()
            .setListener(this).build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup runs the queries; any other result leaves productsDetailsList
                // empty and the flags as stored.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Both calls are async, so product details and owned purchases may arrive in
                    // either order.
                    getAvailableProducts() // ready - lets get the products from the store
                    queryPurchaseList()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("MioWuff", "onBillingServiceDisconnected")
            }
        })

    }

    fun queryPurchaseList() {

        // Fetches subscriptions the user currently owns and hands them, with the result code, to
        // checkPurchase.
        mBillingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { bresult, plist ->
            checkPurchase(bresult,plist)
        }

    }

    /**
     * Recomputes subscriptionPurchase from an owned-purchases list, acknowledging and applying any
     * purchased but unacknowledged entries; bresult is not consulted.
     */
    fun checkPurchase(bresult: BillingResult, list: List<Purchase>?) {
        var purchase: Purchase

        // Reset first, so an empty or null list leaves the flag false; isPurchased is recomputed
        // only when applyPurchase runs below.
        prefs.subscriptionPurchase = false

        if (list != null && list.isNotEmpty()) {
            for (i in list.indices) {
                purchase = list.get(i)

                if (purchase.isAcknowledged) {
                    val purchaseedSKU: String = purchase.products[0]
                    Log.e("MioWuff", "Compare SKU is " + purchaseedSKU)
                    for (z in subsProductsList.indices) {
                        // Substring test: with a configured id "yearly_sub", a purchase whose
                        // first product is "yearly" also matches, because
                        // "yearly_sub".contains("yearly") is true.
                        if (subsProductsList.get(z).contains(purchaseedSKU)) {
                            Log.e("MioWuff", " Product is subscribed and setting purchase to true ")
                            prefs.subscriptionPurchase = true
                        }
                    }
                }

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    val purchaseedSKU: String = purchase.products[0]

                    // The loop body never uses z, so the acknowledgement repeats once per
                    // configured id; with the single yearly id it runs once.
                    for (z in subsProductsList.indices) {
                        Log.e("MioWuff", " Product purchasequery is purchased")
                        if (purchase.isAcknowledged == false) {
                            Log.e(
                                "MioWuff",
                                " Product purchasequery is purchased but not acknowledged"
                            )
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                .newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)

                            // Applied right away instead of waiting for
                            // onAcknowledgePurchaseResponse, so the flag is set even if the
                            // acknowledgement later fails.
                            applyPurchase(purchase)
                        }
                    }
                }
            }

            if (prefs.subscriptionPurchase == true) {
                // Since this is a subscription we can set our isPurchasd value to true or false in prefs
            }
        }
    }

    /**
     * Same acknowledgement path as checkPurchase, but it doesn't reset subscriptionPurchase first,
     * so the flag can only become true here.
     */
    fun acknowledgeUnacknowledgedPurchases() {

        mBillingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { bresult, plist ->

            if (!plist.isEmpty()) {

                // In this callback the library passes a non-null list, so only emptiness needs
                // checking.
                val purchases: List<Purchase> = plist

                for (purchase in purchases) {

                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                        val purchaseedSKU: String = purchase.products[0]

                        for (z in subsProductsList.indices) {
                            Log.e("MioWuff", " Product purchasequery is purchased")
                            if (purchase.isAcknowledged == false) {
                                Log.e(
                                    "MioWuff",
                                    " Product purchasequery is purchased but not acknowledged"
                                )
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                    .newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                                mBillingClient!!.acknowledgePurchase(
                                    acknowledgePurchaseParams,
                                    this
                                )

                                applyPurchase(purchase)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback we get once we have the ProductDetails of the subscriptions.
     * Stores the list and passes it along to the PriceInfo activity.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult, productDetails: MutableList<ProductDetails>
    ) {
        // Called back from queryProductDetailsAsync in getAvailableProducts, since this class is
        // the listener.
        Log.e("MioWuff", "onProductDetailsResponse SKU Details Response called ");
        if (BillingClient.BillingResponseCode.OK == billingResult.responseCode) {

            // Storing the list is what later lets purchaseProduct start a flow.
            productsDetailsList = productDetails;

            // Forwarded only on OK; on failure the activity gets nothing and the earlier list is
            // kept.
            getthePriceInfo.theProductsList(productDetails)

        }
    }

    /**
     * Query the google play store and get the list of available Products
     */
    private fun getAvailableProducts() {

        // Guards against a client that has disconnected between setup and this call.
        if (mBillingClient!!.isReady()) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build()

            mBillingClient!!.queryProductDetailsAsync(params, this)

        } // end of is ready


    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Log.e("MioWuff", " onPurchasesUpdated Called");

        // OK with a null list falls through to the generic error toast, like every other
        // non-cancel code.
        if (BillingClient.BillingResponseCode.OK == billingResult.responseCode && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (BillingClient.BillingResponseCode.USER_CANCELED == billingResult.responseCode) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show();
        } else {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG).show();
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        Log.e("MioWuff", " Handle purchase called");
        // Pending purchases are only logged below and never set the flag until they arrive again
        // as PURCHASED.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e("MioWuff", " The subscription was purchased ");
            //if purchase is purchased but not acknowledged
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                // The result arrives in onAcknowledgePurchaseResponse, which shows the success
                // toast.
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)

            }

            // Runs for both new and already acknowledged purchases, so a repeated callback is
            // harmless to the flag.
            applyPurchase(purchase)

        }

        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Log.e("MioWuff", " The subscription is pending / purchase not compleated");
        }
    }

    /**
     * Receives every acknowledgement, including those started during the startup query, so the
     * success message can appear without a purchase in this session.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // purchase acknowledged
            Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_LONG).show();

        }
    }

    private fun applyPurchase(purchase: Purchase) {

        // Only the first product of a purchase is examined; purchases holding several products are
        // matched on that one alone.
        val purchaseedSKU: String = purchase.products[0]

        for (z in subsProductsList.indices) {
            if (subsProductsList.get(z).contains(purchaseedSKU)) {
                Log.e("MioWuff", " Product is subscribed and setting purchase to true ");
                prefs.subscriptionPurchase = true

            }
        }

        // The no-argument overload folds the updated flag into isPurchased.
        checkPurchase()
    }

    /**
     * Queries the subscription purchases and acknowledges the unacknowledged ones
     */
    fun queryPurchases() {

        // Public entry that re-queries owned subscriptions and acknowledges the pending ones,
        // without resetting the flag.
        acknowledgeUnacknowledgedPurchases()
    }

    // eof query purchases

    /**
     * Called when leaving the app
     */
    fun endConnection() {
        // Very important to disconnect
        if (mBillingClient != null) {
            // Releases the Play connection; the client is not rebuilt, so a new helper is needed
            // afterwards.
            mBillingClient!!.endConnection();
        }
    }

    /**
     * start a flow for a in-app subscription purchase from the play store
     */
    fun purchaseProduct(sku: String) {
        // Acts only after the startup details query succeeded, though sku itself is queried afresh
        // and need not be in the stored list.
        if (!productsDetailsList.isEmpty()) {

            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    // to get an product details list object pass in the product ID and the product type
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            //then using response listener you can retrieve the required product information
            mBillingClient!!.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetails: List<ProductDetails> ->

                var offerToken: String? = null
                // Uses the first returned product and its first subscription offer, whose token
                // the flow requires.
                val offerDetails = productDetails[0].subscriptionOfferDetails
                val selectedOfferToken = offerDetails?.get(0)
                if (offerDetails != null && selectedOfferToken != null) {
                    offerToken = selectedOfferToken.offerToken

                }

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails[0])
                        // the offer token of the first available offer
                        .setOfferToken(offerToken!!)
                        .build()
                )

                // The flow needs an activity, so the one given at construction is used; its
                // outcome arrives in onPurchasesUpdated.
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                // Launch the billing flow
                mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams);
            }

        }
    }
    // eof purchase product

    /**
     * Sets prefs.purchased if either the subscription or the one time purchase is stored in prefs
     */
    fun checkPurchase() {
        // For example, subscriptionPurchase false and oneTimePurchase true gives isPurchased true;
        // it is false only when neither flag is true.
        if (prefs.subscriptionPurchase == true || prefs.oneTimePurchase == true)
            prefs.isPurchased = true
        else prefs.isPurchased = false
    }

    /**
     * Here is where you can apply the non-consumable purchased items. Refresh your inventory here
     */
    private fun applyUpgrades() {

    }


} // eof class
