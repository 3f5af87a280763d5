// Stand-in for the AdMob SDK (no registry serves it): a native ad. Nothing can load here, so no
// native ad ever exists; the type is what a loader's listener and a template view take.
package com.google.android.gms.ads.nativead

abstract class NativeAd {

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
