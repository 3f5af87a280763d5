/*
 * Fills a native TemplateView with one ad per call, using the shared request from buildAdRequest.
 */
package com.brararix.lottoluck.admobstuff

import android.content.Context
import android.util.Log
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs

/**
 * Loads one native ad into a template view of a list row.
 */
class MyNativeAds {

    fun initNativeAds(context: Context, templateView: TemplateView) {
        val prefs = Prefs(context)

        // Each call builds its own loader, so every call starts a separate load. The view changes
        // only when an ad arrives; a failed load leaves it untouched, is only logged and is not
        // retried.
        val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.native_ad_unit_id))
            .forNativeAd { nativeAd ->
                templateView.setNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("MioWuff", "Native ad failed to load: " + adError.message)
                }
            })
            .build()

        adLoader.loadAd(buildAdRequest(prefs))
    }
}
