/*
 * Shows a full-screen splash for 3600 ms and then opens MainActivity. While it is shown, it
 * creates a one-time and a subscription billing helper and asks both for purchases in onResume. It
 * then sets prefs.isPurchased to true when subscriptionPurchase or oneTimePurchase is set. The
 * rating bar is visible only when the stored purchase flag is true. The activity listens to the
 * default shared preferences from onCreate until onDestroy.
 */
package com.brararix.lottoluck

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.brararix.lottoluck.billing.BillingHelperOneTime
import com.brararix.lottoluck.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import com.brararix.lottoluck.billing.PriceInfo
import com.brararix.lottoluck.databinding.ActivitySplashBinding
import com.brararix.lottoluck.preferences.Prefs

/**
 * Implements PriceInfo so the activity itself can be handed to BillingHelperOneTime as its
 * callback; all three callbacks do nothing here.
 */
class Splash : AppCompatActivity() , SharedPreferences.OnSharedPreferenceChangeListener, PriceInfo {
    private var mIsBackgroundWhite: Boolean= false
    private var drawerheader: View?= null
    private lateinit var binding: ActivitySplashBinding
    private lateinit var prefs: Prefs
    private lateinit var priceInfo: PriceInfo
    private lateinit var mContext: Context
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS
    /**
     * Prefs is created before the billing helpers are built and before the delayed task can read
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)

        setContentView(binding.root)
        mContext = this
        priceInfo = this

        binding.ratingBar.visibility = View.INVISIBLE
        // Registers on the default shared preferences; onDestroy must unregister on the same
        // instance, or the listener keeps the finished activity referenced.
        val settings = PreferenceManager.getDefaultSharedPreferences(this)
        settings.registerOnSharedPreferenceChangeListener(this)

        // API 30+ hides the status bar through the insets controller, which can be null; older
        // versions use the deprecated immersive fullscreen flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        changeStatusBarColor()
        prefs = Prefs(mContext)

        if (prefs.isPurchased) {
            binding.ratingBar.visibility = View.VISIBLE
        } else {
            binding.ratingBar.visibility = View.INVISIBLE
        }

        billingHelperOneTime = BillingHelperOneTime(
            mContext, this, resources.getString(R.string.product_id_purchase), false, priceInfo
        )
        billingHelperSubscriptionSubsPrefMultiSKUS =
            BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this)

        if (prefs.isPurchased) {
            binding.ratingBar.visibility = View.VISIBLE
        } else {
            binding.ratingBar.visibility = View.INVISIBLE
        }

        // onCreate runs on the main thread, so a looper is present. After 3600 ms MainActivity is
        // started and the splash is finished, so back does not return here. A splash that was left
        // or destroyed before then starts nothing.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                if (isFinishing || isDestroyed) return@postDelayed
                // Recomputed just before MainActivity starts, so the flag matches whatever the two
                // purchase preferences hold at that moment.
                checkPurchase()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, 3600)
        }
    }

    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    /**
     * The transparent colour only takes effect when the window draws the system bar backgrounds,
     * so the flag is added first.
     */
    fun changeStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
    }

    /**
     * Logs every changed key, and the key may be null; both branches are empty, so no change
     * alters the screen.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?
    ) {
        Log.e("MioWuff"," Pref Key has changed " + key)

        if(key.equals("item_1_bought")){

        }  else {

        }
    }

    override fun theSKUList(skulist: MutableList<SkuDetails>?) {
    }

    override fun theProductsList(skulist: MutableList<ProductDetails>?) {
    }

    override fun ThePurchaseInfo(sku: String?, price: String?) {
    }

    /**
     * Runs after onCreate and on each return to the foreground. Both helpers are queried, and then
     * the two preference flags are read. Example: subscriptionPurchase false and oneTimePurchase
     * true gives isPurchased true and shows the rating bar. A false result hides nothing, so the
     * bar keeps its current visibility.
     */
    override fun onResume() {
        super.onResume()
        Log.e("MioWuff"," OnResume called")
        billingHelperOneTime.queryPurchases()
        billingHelperSubscriptionSubsPrefMultiSKUS.queryPurchases()

        if (prefs.subscriptionPurchase || prefs.oneTimePurchase) {
            prefs.isPurchased = true
            binding.ratingBar.visibility = View.VISIBLE
            Log.e("MioWuff"," Purchase is true onresume ")
        } else {
            Log.e("MioWuff"," Purchase is NOT true onresume")
            prefs.isPurchased = false
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Applies the same rule as onResume but does not touch the view, so it is safe to call from
     * the delayed task.
     */
    fun checkPurchase() {
        if (prefs.subscriptionPurchase || prefs.oneTimePurchase) {
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }

}
