// Stand-in for the AdMob SDK (no registry serves it): the native ad loader. Nothing can load here:
// every loadAd reports a failure to the ad listener and the native-ad listener is never called.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener) {

    fun loadAd(adRequest: AdRequest) {
        postNoFill { adListener.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener = object : AdListener() {}

        /**
         * The listener is dropped here, while the SDK's builder keeps it for loaded native ads.
         */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
