/*
 * Shows a full-screen subscription screen for one product id and starts its purchase. onCreate
 * sets up the window and binding, then builds the billing helper with this activity as its
 * PriceInfo callback, so the price comes back through ThePurchaseInfo into the priceinfo text. The
 * purchase button reads Prefs.isPurchased, which onResume recomputes on every return to the
 * foreground.
 */
package com.brararix.lottoluck.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.brararix.lottoluck.R
import com.brararix.lottoluck.billing.BillingHelperSubscriptionSubsPref
import com.brararix.lottoluck.billing.PriceInfo
import com.brararix.lottoluck.databinding.ActivityPremiumSubscriptionBinding
import com.brararix.lottoluck.preferences.Prefs

import es.dmoral.toasty.Toasty

class SubscriptionActivity : AppCompatActivity(), PriceInfo {
    private lateinit var mContext: Context
    private lateinit var preferences: SharedPreferences
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref
    private lateinit var activityPremiumSubscriptionBinding: ActivityPremiumSubscriptionBinding
    private lateinit var prefs: Prefs
    private lateinit var priceInfo: PriceInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(mContext)
        priceInfo = this
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        activityPremiumSubscriptionBinding = ActivityPremiumSubscriptionBinding.inflate(layoutInflater)
        setContentView(activityPremiumSubscriptionBinding.root)

        // Created after setContentView, so ThePurchaseInfo can write to the binding whenever the
        // helper calls it.
        billingHelperSubscriptionSubsPref = BillingHelperSubscriptionSubsPref(
            mContext, this,
            resources.getString(R.string.product_id_subscribe), priceInfo
        )

        activityPremiumSubscriptionBinding.premiumbutton.setOnClickListener {
            // A true isPurchased skips the purchase flow and shows a long info toast instead.
            if (!prefs.isPurchased) {
                billingHelperSubscriptionSubsPref.purchaseProduct(
                    resources.getString(R.string.product_id_subscribe)
                )
            } else Toasty.info(
                mContext, getString(R.string.premium_already_bought), Toast.LENGTH_LONG
            ).show()
        }


    }

    /**
     * The label is the title, a space, the price, two spaces, then the two info strings joined
     * with no gap. sku is unused, and a null price appears as the text null.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {
        activityPremiumSubscriptionBinding.priceinfo.text = resources.getString(R.string.title_the_price_is) +
                " " + price + "  " + resources.getString(R.string.title_the_price_is_info_two) + resources.getString(R.string.info_subscription_yearly)
    }

    override fun onResume() {
        super.onResume()
        // True when either flag is set. For example, oneTimePurchase=false with
        // subscriptionPurchase=true gives true.
        prefs.isPurchased = prefs.oneTimePurchase || prefs.subscriptionPurchase
    }

    /**
     * Product and SKU lists are ignored here.
     */
    override fun theProductsList(skulist: MutableList<ProductDetails>?) {
    }

    override fun theSKUList(skulist: MutableList<SkuDetails>?) {
    }

    companion object{

    }


}
