package com.brararix.lottoluck.admobstuff

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs

/**
 * Collapsible banner anchored at the top edge. The activity is kept only for the window metrics
 * read in getAdSizeApi30, and everything else uses mContext.
 */
class AdmobAdsAdaptiveCollapsibleTop(private val theactivity: Activity, private val mContext: Context, private val ad_view_container: FrameLayout) {

    private lateinit var adView: AdView
    private lateinit var activity: Activity
    private val prefs: Prefs = Prefs(mContext)

    /**
     * Set by the first global layout pass and never reset, so this instance loads at most one
     * banner even if prepareAdmobBanner runs again.
     */
    private var initialLayoutComplete = false

    /**
     * This runs before consentInformation is assigned, because of declaration order, so nothing
     * here may read it.
     */
    init {
        adView = AdView(mContext)
        ad_view_container.addView(adView) //important to add adview to framelayout of admob container, otherwise the ads won't show up!
        activity = theactivity
        adView.adUnitId = mContext.resources.getString(R.string.banner_ad_unit_id)

        // The size comes from getAdSize on every API level and is fixed here, before any layout
        // pass of the container.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                adView.adSize = getAdSize()
        } else {
                adView.adSize = getAdSize()
        }
    }

    //consent stuff
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(mContext)



    //prepare the admob banners
    fun prepareAdmobBanner(){
        Log.e("Prepare admob", "called")
        if(prefs.isPurchased()) {
            ad_view_container.visibility = View.GONE
        }
        else{
            ad_view_container.visibility = View.VISIBLE


            // register a callback
            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    Log.e("MioWuff", " Ad tapped")
                }

                override fun onAdClosed() {
                    // Code to be executed when the user is about to return to the app after tapping on an ad.
                    Log.e("MioWuff", " Ad closed")
                }

                override fun onAdFailedToLoad(adError : LoadAdError) {
                    // Code to be executed when an ad request fails.
                }

                override fun onAdImpression() {
                    // Code to be executed when an impression is recorded for an ad.
                }

                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                override fun onAdOpened() {
                    // Code to be executed when an ad opens an overlay that covers the screen.
                    Log.e("MioWuff", " Ad opened")
                }
            }


            //load adapative collapsible banner
            ad_view_container.viewTreeObserver.addOnGlobalLayoutListener {
                // The load waits for a layout pass of the container. The listener is never removed
                // and fires on every later pass, and this flag turns those calls into no-ops.
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    loadBanner()
                }
            }


        }
    }


    private fun loadBanner(){


        val adRequest = AdManagerAdRequest.Builder()

        if(IsUserinEurope()){
            if(!(prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000")){
                val bundle = Bundle()
                Log.e("MioWuff", "Loading personalized ads")
                // "collapsible" = "top" requests a collapsible banner that expands from the top
                // edge.
                bundle.putString(
                    "collapsible",
                    "top"
                )
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                adRequest.build()
                adView.loadAd(adRequest.build())
            }
            else{
                //for non personalized ads we must fill the bundle and set it.
                //this will lead to non targeted ads.
                val extras = Bundle()
                // npa and collapsible travel in the same bundle, so the banner stays collapsible
                // when it is non-personalized.
                extras.putString("npa", "1")
                extras.putString(
                    "collapsible",
                    "top"
                )
                Log.e("MioWuff", "Loading non personalized ads")
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                adRequest.build()
                adView.loadAd(adRequest.build())
            }
        }
        else{

            if(!(prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000")){
                Log.e("MioWuff", "Loading personalized ads")
                //load the ads
                val bundle = Bundle()
                bundle.putString(
                    "collapsible",
                    "top"
                )
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                adView.loadAd(adRequest.build())
            }
            else{
                //for non personalized ads we must fill the bundle and set it.
                //this will lead to non targeted ads.
                val extras = Bundle()
                extras.putString("npa", "1")
                extras.putString(
                    "collapsible",
                    "top"
                )
                Log.e("MioWuff", "Loading non personalized ads")
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                adRequest.build()
                adView.loadAd(adRequest.build())
            }

        }

    }


    //the adaptive admob banner (deprecated version)
    @Suppress("DEPRECATION")
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // defaultDisplay and getMetrics are deprecated APIs, hence the suppression on this method.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = ad_view_container.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Pixels are turned into dp and truncated, so a 1080 px width at density 2.75 gives 392
        // dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth)
    }

    //the adaptive admob banner (new version)
    @RequiresApi(Build.VERSION_CODES.R)
    private fun getAdSizeApi30(): AdSize {
        // This needs API 30 or higher. It reads the current window bounds, which can be narrower
        // than the display, for example in split screen.
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds

        var adWidthPixels = ad_view_container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }

        val density = mContext.resources.displayMetrics.density
        // Density comes from resources, so a 1440 px width at density 3.5 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth)
    }



    fun resume(){
        // Skipped while hidden by a purchase. The isPurchased check also stops the call when the
        // purchase happened after prepareAdmobBanner made the container visible.
        if(ad_view_container.visibility == View.VISIBLE){
            if(!prefs.isPurchased()){
                adView.resume()
            }
        }
    }

    fun pause(){
        if(ad_view_container.visibility == View.VISIBLE){
            if(!prefs.isPurchased()){
                adView.pause()
            }
        }
    }

    //check if user is in eu/eea
    fun IsUserinEurope(): Boolean {
        // Any status other than NOT_REQUIRED counts as Europe, including UNKNOWN before consent
        // info has been requested.
        return if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            true
        } else {
            false
        }
    }







}
