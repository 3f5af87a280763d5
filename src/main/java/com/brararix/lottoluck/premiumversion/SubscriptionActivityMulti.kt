/*
 * Offers a yearly subscription on a screen with a toolbar, a manage-subscriptions button and a
 * purchase button labelled with the live price. The multi-SKU billing helper is created in
 * onCreate with this activity as context and callback. Its product details arrive in
 * theProductsList, which finds the yearly product and writes its price into the button. onResume
 * asks the helper to query purchases, then recomputes Prefs.isPurchased through checkPurchase. The
 * up button and back press also call checkPurchase before ending the helper's connection.
 */
package com.brararix.lottoluck.premiumversion

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.brararix.lottoluck.R
import com.brararix.lottoluck.billing.BillingHelperSubscriptionSubsPref
import com.brararix.lottoluck.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import com.brararix.lottoluck.billing.PriceInfo
import com.brararix.lottoluck.databinding.ActivityPremiumSubscriptionMultiNeuBinding
import com.brararix.lottoluck.preferences.Prefs

import es.dmoral.toasty.Toasty

class SubscriptionActivityMulti : AppCompatActivity(), PriceInfo {
    private lateinit var mContext: Context
    private lateinit var preferences: SharedPreferences
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref
    private var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS? = null
    private lateinit var binding: ActivityPremiumSubscriptionMultiNeuBinding
    private lateinit var prefs: Prefs

    private lateinit var priceInfo: PriceInfo
    private lateinit var menu: Menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPremiumSubscriptionMultiNeuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this
        prefs = Prefs(mContext)

        // Declared nullable, so later calls use ?. except onResume's !!. That !! holds because
        // onCreate always runs before onResume.
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(
            mContext, this,
        )


        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        binding.managesubsbutton.setOnClickListener {

            // Hands the subscriptions page URL to whichever app handles ACTION_VIEW. No result
            // comes back to this screen.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(intent)
        }

        binding.premiumbuttonyearly.setOnClickListener {
            // A true isPurchased shows the already-bought toast instead of starting the yearly
            // purchase.
            if (!prefs.isPurchased) {

                billingHelperSubscriptionSubsPrefMultiSKUS?.purchaseProduct(
                    resources.getString(R.string.product_id_subscribe_yearly)
                )
            } else Toasty.info(
                mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG
            ).show()
        }


    }

    /**
     * Only logs. This screen takes its price from theProductsList instead.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {

        Log.e("MioWuff", " The PurchaseInfo is called ")
    }

    override fun theSKUList(skulist: MutableList<SkuDetails>?) {
    }

    override fun theProductsList(skulist: MutableList<ProductDetails>?) {
        if (skulist.isNullOrEmpty()) Log.e("MioWuff", " theSKUList is empty or null")

        if (!skulist.isNullOrEmpty()) {
            Log.e("MioWuff", " theSKUList is not null and size is " + skulist.size)
            for (index in skulist.indices) {
                Log.e("MioWuff", " S is " + index)
                val offerdetails = skulist[index].subscriptionOfferDetails


                // Price is the formattedPrice of offer 0, phase 0. A null anywhere in that chain
                // leaves price null.
                val price = offerdetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

                Log.e("MioWuff", "When SKU called  and SKU is " + skulist[index].productId)
                // Only the product whose id equals product_id_subscribe_yearly changes the UI;
                // other ids are only logged. A null price shows as the yearly label followed by
                // null.
                if (skulist[index].productId == resources.getString(R.string.product_id_subscribe_yearly)) {
                    Log.e("MioWuff", " The price yearly is " + price)
                    binding.premiumbuttonyearly.text =
                        resources.getString(R.string.subscription_multi_yearly) + " " + price
                }
            }
        } else Log.e("MioWuff", " SKU Detailist is emptry")

    }


    override fun onResume() {
        super.onResume()
        // checkPurchase reads the flags as they stand in Prefs at the moment it runs.
        billingHelperSubscriptionSubsPrefMultiSKUS!!.queryPurchases()
        checkPurchase()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_premium_subs, menu)
        // The menu is kept in a field. Returning true makes it shown.
        this.menu = menu

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the up arrow: recompute isPurchased, close the billing connection, then finish.
        // Returning true marks the click handled.
        if (item.itemId == android.R.id.home) {
            Log.e("MioWuff", " home button called")
            checkPurchase()
            billingHelperSubscriptionSubsPrefMultiSKUS?.endConnection()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super runs first and starts finishing the activity. The flag update and endConnection still
     * run afterwards within this call.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        checkPurchase()
        Log.e("MioWuff", " OnBackPressed called")
        billingHelperSubscriptionSubsPrefMultiSKUS?.endConnection()
    }

    /**
     * Sets isPurchased to subscriptionPurchase OR oneTimePurchase. Both false gives false, and
     * either true gives true, so the two branches cover every combination.
     */
    fun checkPurchase() {
        if (!prefs.subscriptionPurchase && !prefs.oneTimePurchase) {
            prefs.isPurchased = false

            return
        }
        if (prefs.subscriptionPurchase || prefs.oneTimePurchase) {
            prefs.isPurchased = true
            return
        }
    }

    companion object{

    }


}
