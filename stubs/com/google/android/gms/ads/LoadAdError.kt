// Stand-in for the AdMob SDK (no registry serves it): the error a failed ad load reports. Every
// load fails here.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
