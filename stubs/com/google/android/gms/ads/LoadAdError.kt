// Stand-in for the AdMob SDK (no registry serves it): the error a failed ad load reports. Every
// load fails here.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(val code: Int, val message: String)

/** Hands [report] the failure that every ad load gets here, later on the main thread. */
internal fun postNoFill(report: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { report(LoadAdError(3, "No ad to show: ads cannot load here")) }
}
