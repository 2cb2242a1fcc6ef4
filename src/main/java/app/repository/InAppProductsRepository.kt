/*
 * Keeps Play Billing's view of the Plus subscription in two state flows. refreshProducts and
 * refreshPurchases each connect on demand and overwrite their flow only on an OK response. Play's
 * purchase callbacks replace the purchase list as changes arrive. isPlus is derived from that
 * list, so it follows both refreshPurchases and onPurchasesUpdated. Nothing is queried at
 * construction; callers must call the refresh methods.
 */
package app.repository

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Plus subscription through Play Billing: its product details and the purchases Play reports.
 * Plus counts as paid only for a purchased subscription whose signature checks out.
 */
class InAppProductsRepository(context: Context) : PurchasesUpdatedListener {

    /**
     * Built with the application context and with this object as its purchases listener; it is not
     * connected until connect runs.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val mutableProducts = MutableStateFlow<List<ProductDetails>>(emptyList())
    val products: StateFlow<List<ProductDetails>> = mutableProducts.asStateFlow()

    private val mutablePurchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = mutablePurchases.asStateFlow()

    /**
     * Recomputed for each new purchase list; pending purchases and purchases that fail the
     * signature check do not count.
     */
    val isPlus: Flow<Boolean> = purchases.map { list ->
        list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && isVerified(it) }
    }

    suspend fun refreshProducts() {
        // When no connection can be made, the products stay as they were and no error is raised.
        if (!connect()) return
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PLUS_PRODUCT_ID)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        ).build()
        val result = billingClient.queryProductDetails(params)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null list clears earlier products; a non-OK response keeps them.
            mutableProducts.value = result.productDetailsList.orEmpty()
        }
    }

    suspend fun refreshPurchases() {
        if (!connect()) return
        val result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Replaced as a whole, so an empty list clears isPlus.
            mutablePurchases.value = result.purchasesList
        }
    }

    /**
     * Play calls this after a purchase flow or a purchase change; a failed or cancelled flow, or a
     * null list, leaves the known purchases untouched.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            mutablePurchases.value = purchases
        }
    }

    private suspend fun connect(): Boolean {
        // A ready client is reused; after a disconnect isReady is false, so the next refresh
        // reconnects.
        if (billingClient.isReady) return true
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The listener can be called again after setup, for example on a later
                    // disconnect; the isActive check stops a second resume, which would throw.
                    if (continuation.isActive) continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    // Only a disconnect before setup finishes yields false here; later disconnects
                    // are ignored.
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /** The purchase's signature is checked against the app's licence key; the build holds none. */
    private fun isVerified(purchase: Purchase): Boolean {
        // With no key, every purchase counts as unverified.
        val key = LICENSE_KEY ?: return false
        // A malformed key, bad Base64 or a signature error is caught and counts as unverified.
        return runCatching {
            // The key is read as Base64 of an X.509-encoded RSA public key.
            val publicKey = java.security.KeyFactory.getInstance("RSA")
                .generatePublic(java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(key, android.util.Base64.DEFAULT)))
            java.security.Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                // The signature covers the purchase's JSON exactly as Play returned it.
                update(purchase.originalJson.toByteArray())
                verify(android.util.Base64.decode(purchase.signature, android.util.Base64.DEFAULT))
            }
        }.getOrDefault(false)
    }

    private companion object {
        /**
         * The subscription id that refreshProducts queries.
         */
        const val PLUS_PRODUCT_ID = "tracx_plus"
        val LICENSE_KEY: String? = null
    }
}
