/*
 * Holds the UMP ConsentInformation fetched once at construction and reads its status again on
 * every AdsAreServing call.
 */
package com.brararix.lottoluck.constentstuff

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent check for places without an Activity (the Application), by the same rule as
 * CheckConsent.AdsAreServing: ads serve outside the consent area (NOT_REQUIRED), elsewhere only
 * when the stored IABTCF strings allow personalized ads.
 */
class ConsentFunctionsKotlin(private val mContext: Context) {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(mContext)

    /**
     * || short-circuits, so the IABTCF check runs only when the status is something other than
     * NOT_REQUIRED, UNKNOWN included.
     */
    fun AdsAreServing(): Boolean =
        consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                CheckConsent.canShowPersonalizedAds(mContext)
}
