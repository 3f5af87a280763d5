/*
 * Holds at most one loaded interstitial for an activity. The constructor starts a load, the
 * callback stores the ad, and showInterstitial hands it to theactivity and starts the next load.
 * isLoading keeps a second load from starting while one is in flight.
 */
package com.brararix.lottoluck.admobstuff

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs

/**
 * Loads one interstitial when created and shows it on showInterstitial once it has loaded. A shown
 * ad is used up, so the next one is loaded right after. Nothing loads for a purchased app.
 */
class InterstitAdvertising(private val theactivity: Activity, private val mContext: Context) {

    private var mInterstitialAd: InterstitialAd? = null
    private var isLoading = false
    private val prefs: Prefs = Prefs(mContext)

    init {
        loadInterstitial()
    }

    private fun loadInterstitial() {
        if (prefs.isPurchased() || isLoading) return
        isLoading = true

        InterstitialAd.load(
            mContext,
            mContext.resources.getString(R.string.interstitial_ad_unit_id),
            buildAdRequest(prefs),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    isLoading = false
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    // A failed load leaves no ad, so the next showInterstitial only logs and tries
                    // loading again.
                    mInterstitialAd = null
                    Log.e("MioWuff", "Interstitial failed to load: " + loadAdError.message)
                }
            })
    }

    fun showInterstitial() {
        val interstitialAd = mInterstitialAd
        if (interstitialAd != null && !prefs.isPurchased()) {
            // Taken out of the field before showing, so a later call can't show the same object
            // again.
            mInterstitialAd = null
            interstitialAd.show(theactivity)
        } else {
            // Also reached when the app is purchased; loadInterstitial then returns at once as
            // well.
            Log.e("MioWuff", "The interstitial wasn't loaded yet.")
        }
        // get the next one ready
        loadInterstitial()
    }
}
