/*
 * Every ad loader in the package calls this, so personalization is decided in one place from
 * whatever advertising id Prefs last stored.
 */
package com.brararix.lottoluck.admobstuff

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.brararix.lottoluck.preferences.Prefs

/**
 * The request for the interstitial, app-open and native ads: non-personalized ("npa" = "1") while
 * the advertising id reads all zeros.
 */
internal fun buildAdRequest(prefs: Prefs): AdRequest {
    val adRequest = AdRequest.Builder()
    if (prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000") {
        //for non personalized ads we must fill the bundle and set it.
        val extras = Bundle()
        extras.putString("npa", "1")
        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
    }
    // Any other stored id gets a plain request with no extras.
    return adRequest.build()
}
