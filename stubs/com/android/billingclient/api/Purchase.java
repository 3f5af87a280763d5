// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// A purchase of one product. The store makes one when a test completes a purchase flow
// (BillingClient.completePendingFlow(true)); a test may also make one itself with
// new Purchase(productId, Purchase.PurchaseState.PURCHASED, acknowledged) and hand it to
// BillingClient.addPurchase(productType, purchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final int purchaseState;
    private final String purchaseToken = UUID.randomUUID().toString();
    private boolean acknowledged;

    /**
     * The library builds a Purchase from purchase JSON and a signature; here the token is a fresh
     * random UUID.
     */
    public Purchase(String productId, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }
}
