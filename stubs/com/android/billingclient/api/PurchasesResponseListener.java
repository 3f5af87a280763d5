// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// Receives the purchases of one product type that BillingClient.queryPurchasesAsync found.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
