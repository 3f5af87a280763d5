package com.brararix.lottoluck.admobstuff

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs

/**
 * Loads one native ad into a template view of a list row.
 */
class MyNativeAds {

    fun initNativeAds(context: Context, templateView: TemplateView) {
        val prefs = Prefs(context)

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

        val adRequest = AdRequest.Builder()
        if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
            //for non personalized ads we must fill the bundle and set it.
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        adLoader.loadAd(adRequest.build())
    }
}
