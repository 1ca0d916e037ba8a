// Billing stand-in: a store that tests fill; a flow that notes the SKU and answers unpaid.
package com.android.billingclient.api

import android.app.Activity

class SkuDetails(val sku: String, val price: String)

object BillingClient {
    val store = mutableListOf<SkuDetails>()
    var lastFlowSku: String? = null

    fun querySkuDetails(skus: List<String>) = store.filter { it.sku in skus }

    /**
     * Records the SKU only; the real call opens a purchase screen.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): Boolean {
        lastFlowSku = skuDetails.sku
        return false
    }
}
