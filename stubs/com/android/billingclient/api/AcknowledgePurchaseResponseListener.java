// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// Told whether a purchase was acknowledged.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
