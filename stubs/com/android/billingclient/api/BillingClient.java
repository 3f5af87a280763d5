// Stand-in for the Play Billing library (no registry serves it). The store behind it is kept once
// per process and starts EMPTY: no products and no purchases, so it answers unpaid. Only a test's
// own calls change it:
//   BillingClient.addProduct(new ProductDetails(id, BillingClient.ProductType.SUBS, "9,99 €"))
//     puts a product in the catalogue;
//   BillingClient.addPurchase(productType, new Purchase(id, Purchase.PurchaseState.PURCHASED, ack))
//     records a purchase;
//   BillingClient.completePendingFlow(true / false) ends the purchase flow last launched for a
//     catalogue product: true records a new unacknowledged purchase and tells the client's
//     PurchasesUpdatedListener OK with it, false tells it USER_CANCELED;
//   BillingClient.resetStore() empties the store again.
// Connecting always succeeds; a purchase flow for a product not in the catalogue fails with
// ITEM_UNAVAILABLE. Answers reach the listeners through the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    // The store.
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final Map<String, List<Purchase>> purchasesByType = new HashMap<>();
    private static BillingClient pendingFlowClient;
    private static ProductDetails pendingFlowProduct;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored and no service is ever bound, unlike the Play Billing library, which
     * uses it to connect to Google Play.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing here, whereas the library turns on delivery of pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            }
            return new BillingClient(listener);
        }
    }

    // Test hooks: only a test changes the store.

    public static void addProduct(ProductDetails productDetails) {
        products.add(productDetails);
    }

    public static void addPurchase(String productType, Purchase purchase) {
        purchasesOf(productType).add(purchase);
    }

    /**
     * Ends the purchase flow last launched for a catalogue product. Returns false when no flow is
     * pending.
     */
    public static boolean completePendingFlow(boolean purchased) {
        BillingClient client = pendingFlowClient;
        ProductDetails product = pendingFlowProduct;
        pendingFlowClient = null;
        pendingFlowProduct = null;
        if (client == null) {
            return false;
        }
        if (purchased) {
            Purchase purchase = new Purchase(product.getProductId(), Purchase.PurchaseState.PURCHASED, false);
            addPurchase(product.getProductType(), purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), list);
        } else {
            client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        }
        return true;
    }

    public static void resetStore() {
        products.clear();
        purchasesByType.clear();
        pendingFlowClient = null;
        pendingFlowProduct = null;
    }

    // The client.

    public void startConnection(BillingClientStateListener listener) {
        // ready turns true before the listener hears OK, and the connection never fails or drops,
        // so onBillingServiceDisconnected is never called; in the library the connection is set up
        // asynchronously and isReady stays false until setup finishes.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
            ProductDetails product = findProduct(wanted.getProductId());
            if (product != null && product.getProductType().equals(wanted.getProductType())) {
                found.add(product);
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<Purchase> found = new ArrayList<>(purchasesOf(params.getProductType()));
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * Starts a flow for the first product of the params. It stays pending until a test calls
     * completePendingFlow. A product not in the catalogue, or a subscription without one of its
     * offer tokens, fails at once and the listener is told.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens and the activity is ignored; only the first product is looked
        // at, and a later launch from any client replaces the one pending flow.
        if (!ready) {
            return failFlow(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (list.isEmpty() || list.get(0).getProductDetails() == null) {
            return failFlow(BillingResponseCode.DEVELOPER_ERROR);
        }
        BillingFlowParams.ProductDetailsParams wanted = list.get(0);
        ProductDetails product = findProduct(wanted.getProductDetails().getProductId());
        if (product == null) {
            return failFlow(BillingResponseCode.ITEM_UNAVAILABLE);
        }
        if (ProductType.SUBS.equals(product.getProductType()) && !hasOffer(product, wanted.getOfferToken())) {
            return failFlow(BillingResponseCode.DEVELOPER_ERROR);
        }
        pendingFlowClient = this;
        pendingFlowProduct = product;
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED)));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (List<Purchase> purchases : purchasesByType.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    // The stored Purchase object itself is changed, and queries and completed
                    // flows hand out those same objects, so a purchase the caller already holds
                    // reads as acknowledged afterwards; the library's Purchase objects never
                    // change once made.
                    purchase.setAcknowledged();
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult billingResult = result(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    private BillingResult failFlow(int code) {
        BillingResult billingResult = result(code);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(billingResult, null));
        return billingResult;
    }

    private static boolean hasOffer(ProductDetails product, String offerToken) {
        for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static ProductDetails findProduct(String productId) {
        for (ProductDetails product : products) {
            if (product.getProductId().equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private static List<Purchase> purchasesOf(String productType) {
        List<Purchase> purchases = purchasesByType.get(productType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            purchasesByType.put(productType, purchases);
        }
        return purchases;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Billing stand-in answered " + code);
    }
}
