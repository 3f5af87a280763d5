// Stand-in for the Play Billing library (no registry serves it); see BillingClient.java.
// Receives the catalogue products that BillingClient.queryProductDetailsAsync found.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
