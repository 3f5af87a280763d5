package com.brararix.lottoluck.admobstuff

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.brararix.lottoluck.R
import com.brararix.lottoluck.preferences.Prefs

/**
 * Owns one AdView that is added to the given container at construction. The container's visibility
 * then acts as the switch that resume and pause check.
 */
class AdmobAdsAdaptive(private val mContext: Context, private val ad_view_container: FrameLayout) {

    private lateinit var adView: AdView

    private val prefs: Prefs = Prefs(mContext)

    /**
     * This block runs before consentInformation below is assigned, because Kotlin initializes in
     * declaration order, so nothing here may read it.
     */
    init {
        adView = AdView(mContext)
        ad_view_container.addView(adView) //important to add adview to framelayout of admob container, otherwise the ads won't show up!
        adView.adUnitId = mContext.resources.getString(R.string.banner_ad_unit_id)
        // The size is fixed once here, and later changes to the container width do not resize this
        // banner.
        adView.adSize = getAdSize()
    }

    //consent stuff
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(mContext)

    //prepare the admob banners
    fun prepareAdmobBanner(){
        Log.e("Prepare admob", "called")
        // A purchase hides the container and sends no request, which also turns resume and pause
        // into no-ops.
        if(prefs.isPurchased()) {
            ad_view_container.visibility = View.GONE
        }
        else{
            ad_view_container.visibility = View.VISIBLE
            //load the ads
            val adRequest = AdRequest.Builder()

            if(IsUserinEurope()){
                if(!(prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000")){
                    Log.e("MioWuff", "Loading personalized ads")
                    adView.loadAd(adRequest.build())
                }
                else{
                    //for non personalized ads we must fill the bundle and set it.
                    //this will lead to non targeted ads.
                    val extras = Bundle()
                    // "npa" = "1" asks AdMob for non-personalized ads.
                    extras.putString("npa", "1")
                    Log.e("MioWuff", "Loadind non personalized ads")
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    adRequest.build()
                    adView.loadAd(adRequest.build())
                }
            }
            else{

                if(!(prefs.getAdIdValue() == "00000000-0000-0000-0000-000000000000")){
                    Log.e("MioWuff", "Loading personalized ads")
                    adView.loadAd(adRequest.build())
                }
                else{
                    //for non personalized ads we must fill the bundle and set it.
                    //this will lead to non targeted ads.
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    Log.e("MioWuff", "Loadind non personalized ads")
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    adRequest.build()
                    adView.loadAd(adRequest.build())
                }

            }
        }
    }


    //the adaptive admob banner
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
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


    fun resume(){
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
