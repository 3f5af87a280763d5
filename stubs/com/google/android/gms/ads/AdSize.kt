// Stand-in for the AdMob SDK (no registry serves it): a banner size in dp. The adaptive banner is
// the given width at the standard banner height.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {

    companion object {
        /**
         * The height is fixed at 50 in this stub, while the SDK works it out from the device and
         * width.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, 50)
    }
}
