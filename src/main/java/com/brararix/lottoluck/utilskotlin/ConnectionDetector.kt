/*
 * One property wraps ConnectivityManager's active network lookup; the stored context is used on
 * every read and nothing is cached.
 */
package com.brararix.lottoluck.utilskotlin

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network. The state is read anew on every access, so
 * one instance can be kept for the whole screen.
 */
class ConnectionDetector(private val context: Context) {

    /**
     * True when the active network is connected. No active network counts as offline.
     */
    val isNetworkAvailable: Boolean
        get() {
            // A missing service and a missing active network both reach the == true comparison as
            // null and give false.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return connectivityManager?.activeNetworkInfo?.isConnected == true
        }
}
