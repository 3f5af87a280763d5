// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// Told how a purchase flow ended: OK with the new purchases, or an error without them.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
