/*
 * Hooks into the activity lifecycle of the whole Application to time app-open ads. The constructor
 * registers the callbacks and starts the first load. The load callback fills appOpenAd, and
 * showAdIfAvailable takes that ad, shows it and asks for the next. isLoadingAd and appOpenAd
 * together keep at most one load in flight and one ad held.
 */
package com.brararix.lottoluck.admobstuff

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs

/**
 * App-open ads: loads one when created and shows it when the app comes to the foreground, that is
 * when its first activity starts. A shown ad is used up, so the next one is loaded right after.
 * Nothing loads or shows for a purchased app.
 */
class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    /**
     * Counts started activities minus stopped ones. When one activity opens another, the new one
     * starts before the old one stops, so the count goes 1, 2, 1 and never reaches 0. Only a start
     * from 0 means the app came back.
     */
    private var startedActivities = 0
    private val prefs: Prefs = Prefs(myApplication)

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        if (isLoadingAd || appOpenAd != null || prefs.isPurchased()) return
        isLoadingAd = true

        AppOpenAd.load(
            myApplication,
            myApplication.resources.getString(R.string.app_open_ad_unit_id),
            buildAdRequest(prefs),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    isLoadingAd = false
                    this@AppOpenManager.appOpenAd = appOpenAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.e("MioWuff", "App open ad failed to load: " + loadAdError.message)
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (ad != null && !prefs.isPurchased()) {
            // Cleared before showing, so the same ad object is never shown twice.
            appOpenAd = null
            ad.show(activity)
        }
        // Runs even when nothing was shown, so a failed or skipped load is tried again on the next
        // return to the foreground.
        fetchAd()
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities == 0) showAdIfAvailable(activity)
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
