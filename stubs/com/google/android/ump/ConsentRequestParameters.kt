// Stand-in for the User Messaging Platform consent SDK (no registry serves it): the parameters of
// a consent info update. There is no consent server here to send them to, so they carry nothing.
package com.google.android.ump

class ConsentRequestParameters private constructor() {

    class Builder {
        fun setTagForUnderAgeOfConsent(underAgeOfConsent: Boolean): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
