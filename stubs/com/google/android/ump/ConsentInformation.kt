// Stand-in for the User Messaging Platform consent SDK (no registry serves it). The consent status
// is kept once per process and starts UNKNOWN; there is no consent server here, so an info update
// always reports failure and no form is available. reset() goes back to UNKNOWN.
// Test hook: ConsentInformation.status = ConsentInformation.ConsentStatus.NOT_REQUIRED (or any
// other status) sets the status every ConsentInformation reports.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    val consentStatus: Int
        get() = status

    val isConsentFormAvailable: Boolean
        get() = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    ) {
        Handler(Looper.getMainLooper()).post {
            onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(
                FormError("No consent server to ask here")
            )
        }
    }

    fun reset() {
        status = ConsentStatus.UNKNOWN
    }

    companion object {
        /** The consent status of this process; a test may set it. */
        @JvmStatic
        var status: Int = ConsentStatus.UNKNOWN
    }
}
