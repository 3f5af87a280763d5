/*
 * Callback target for the billing helpers, which report product details and prices through it.
 */
package com.brararix.lottoluck.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * Implemented by the screens that start a billing helper, which hands the store's product
 * details and prices back through it.
 */
interface PriceInfo {

    /**
     * The helpers here never call theSKUList.
     */
    fun theSKUList(skulist: MutableList<SkuDetails>?)

    fun theProductsList(skulist: MutableList<ProductDetails>?)

    fun ThePurchaseInfo(sku: String?, price: String?)
}
