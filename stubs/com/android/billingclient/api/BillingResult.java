// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// The answer to a billing call: a response code from BillingClient.BillingResponseCode.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    /**
     * Package-private here; the library lets callers make one with BillingResult.newBuilder().
     */
    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
