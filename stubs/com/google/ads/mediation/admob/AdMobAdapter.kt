// Stand-in for the AdMob SDK (no registry serves it): the AdMob network adapter, named only as the
// key of a request's network extras.
package com.google.ads.mediation.admob

class AdMobAdapter
