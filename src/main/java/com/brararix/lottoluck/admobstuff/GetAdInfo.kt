/*
 * Caches the advertising id in Prefs for buildAdRequest. The id is fetched on a background thread
 * because the Play services call blocks.
 */
package com.brararix.lottoluck.admobstuff

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.brararix.lottoluck.preferences.Prefs

/**
 * Reads the device's advertising id into prefs.adIdValue. The ad classes request non-personalized
 * ads while that value is all zeros, which is what the id reads when the user limits ad tracking.
 */
class GetAdInfo(private val mContext: Context) {

    private val prefs: Prefs = Prefs(mContext)

    /**
     * The advertising id stored so far. Each read also starts a fresh read of the id off the main
     * thread, which stores it once it arrives. Without Play services nothing is stored.
     */
    val adId: String
        get() {
            Thread {
                try {
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(mContext.applicationContext)
                    info.id?.let { prefs.adIdValue = it }
                } catch (e: Exception) {
                    Log.e("MioWuff", "Advertising id not available: $e")
                }
            }.start()
            // Returns before the thread finishes. The first read gives whatever Prefs held before,
            // and a new id shows up only on a later read. A null id leaves the stored value as it
            // was.
            return prefs.adIdValue
        }
}
