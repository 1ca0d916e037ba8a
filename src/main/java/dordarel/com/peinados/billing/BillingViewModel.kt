/*
 * Queries billing details for the single "premium" SKU once, when the view model is built, and
 * publishes them through LiveData for the fragment; a purchase is handed to the billing flow
 * together with the calling activity.
 */
package dordarel.com.peinados.billing

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

class BillingViewModel : ViewModel() {
    val inappSkuDetailsListLiveData = MutableLiveData<List<SkuDetails>>()

    init {
        //Solo con producto: el fragmento muestra el primero
        val skuDetailsList = BillingClient.querySkuDetails(listOf("premium"))
        // An empty result leaves the LiveData without a value, so its observers receive nothing.
        if (skuDetailsList.isNotEmpty()) inappSkuDetailsListLiveData.value = skuDetailsList
    }

    fun realizarCompra(activity: Activity, skuDetails: SkuDetails) {
        BillingClient.launchBillingFlow(activity, skuDetails)
    }
}
