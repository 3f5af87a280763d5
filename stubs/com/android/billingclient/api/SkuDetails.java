// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// The older product type that PriceInfo.theSKUList names; the stand-in never hands any out.
package com.android.billingclient.api;

/**
 * Unlike the library's SkuDetails, this stub has no JSON constructor and no getters.
 */
public final class SkuDetails {

    private SkuDetails() {
    }
}
