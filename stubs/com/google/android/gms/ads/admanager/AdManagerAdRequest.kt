// Stand-in for the AdMob SDK (no registry serves it): an Ad Manager ad request. Nothing loads here,
// so the request carries nothing; network extras are accepted and dropped.
package com.google.android.gms.ads.admanager

import android.os.Bundle
import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor() : AdRequest() {

    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
