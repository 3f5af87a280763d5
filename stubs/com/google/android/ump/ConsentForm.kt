// Stand-in for the User Messaging Platform consent SDK (no registry serves it): a consent form.
// There is no consent server here, so loading a form always fails and no form ever exists.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {

    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
