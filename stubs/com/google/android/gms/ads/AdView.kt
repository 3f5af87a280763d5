// Stand-in for the AdMob SDK (no registry serves it): a banner view. Nothing can load here: every
// loadAd reports a failure to the ad listener and the view stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener = object : AdListener() {}

    fun loadAd(adRequest: AdRequest) {
        postNoFill { adListener.onAdFailedToLoad(it) }
    }

    /**
     * Empty in this stub; the SDK's AdView pauses and resumes its ad work here.
     */
    fun resume() {}

    fun pause() {}
}
