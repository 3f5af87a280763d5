// Stand-in for the AdMob native-ad templates view: an empty FrameLayout. No native ad is ever
// loaded here, so there is nothing to show in it.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Sits in the history and occurrences rows where a native ad would go, and stays empty.
 */
class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Would show the ad; no native ad ever loads here. */
    fun setNativeAd(nativeAd: NativeAd) {}
}
