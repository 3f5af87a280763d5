/*
 * At process start, reads stored preferences to decide whether to start the Mobile Ads SDK and
 * whether to create an app-open ad manager, then sets the app-wide night mode. Both ad steps are
 * skipped when prefs.isPurchased is true, and the manager also needs the consent helper to report
 * that ads are serving. Night mode is forced on by nightDayMode; otherwise automaticDarkMode picks
 * a mode that depends on the Android version.
 */
package com.brararix.lottoluck

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.brararix.lottoluck.admobstuff.AppOpenManager
import com.brararix.lottoluck.constentstuff.ConsentFunctionsKotlin
import com.brararix.lottoluck.preferences.Prefs

class Application : MultiDexApplication() {

    private lateinit var mContext: Context
    private var fcm_id: String? = null
    private lateinit var prefs: Prefs
    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context

        const val APP_DIR = "InsulinDiary"

        /**
         * Kept in the companion so the manager stays referenced for the life of the process; it
         * stays null when either ad condition fails.
         */
        private var appOpenManager : AppOpenManager? =null


    }

    private lateinit var  consentFunctionsKotlin: ConsentFunctionsKotlin
    override fun onCreate() {
        super.onCreate()
        mContext = this
        prefs =Prefs(mContext)
        consentFunctionsKotlin = ConsentFunctionsKotlin(mContext)


        // initialize admob sdk unless the app has been purchased
        if (!prefs.isPurchased) {
            MobileAds.initialize(
                mContext
            ) { }
        }

        if (!prefs.isPurchased){
            // Example: if the app is not purchased but AdsAreServing returns false, the SDK is
            // initialized yet no app-open manager is created.
            if (consentFunctionsKotlin.AdsAreServing()){
                appOpenManager = AppOpenManager(this)
            }
        }

        val night_mode = prefs.nightDayMode
        val auto_mode = prefs.automaticDarkMode
        if (night_mode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            // With both flags false, no mode is set and AppCompat keeps its current default.
            if (auto_mode) {
                // Up to API 28 (P) the mode follows battery saver; from API 29 it follows the
                // system dark theme setting.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                } else {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
    }

}
