// Stand-in for the AdMob SDK (no registry serves it): the status handed over when initialization
// completes. No mediation adapters exist here, so it holds nothing.
package com.google.android.gms.ads.initialization

class InitializationStatus
