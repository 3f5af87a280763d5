// Stand-in for the AdMob SDK (no registry serves it): an ad request. Nothing loads here, so the
// request carries nothing; network extras are accepted and dropped.
package com.google.android.gms.ads

import android.os.Bundle

open class AdRequest protected constructor() {

    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }
}
