/*
 * Lets screens observe the Plus state and the products held by InAppProductsRepository, and start
 * a Play purchase. launchBillingFlow builds one BillingClient on first use, keeps it, and sends
 * its purchase updates to the repository, so bought items reach the same place the flows read
 * from.
 */
package billing

import android.app.Activity
import android.app.Application
import android.util.Log
import app.repository.InAppProductsRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.feature.plus.compare.appGraph

/**
 * The Plus subscription for the screens: whether it is bought (as [InAppProductsRepository] reports
 * it), its products, and buying it through Play Billing.
 */
class SubscriptionManager @Inject constructor(private val repository: InAppProductsRepository) {

    val isPlus: Flow<Boolean> get() = repository.isPlus
    val products: StateFlow<List<ProductDetails>> get() = repository.products

    private var billingClient: BillingClient? = null

    /**
     * Products are refreshed before purchases, one after the other.
     */
    suspend fun refresh() {
        repository.refreshProducts()
        repository.refreshPurchases()
    }

    /** Opens Play's purchase sheet; what is bought comes back to the repository. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The application context keeps the cached client from holding the activity; later calls
        // reuse the same client.
        val client = billingClient ?: BillingClient.newBuilder(activity.applicationContext)
            .setListener(repository)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        // When the client is not ready, this starts a connection whose callbacks do nothing; the
        // launch below runs in the same call without waiting for that connection.
        if (!client.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) = Unit
                override fun onBillingServiceDisconnected() = Unit
            })
        }
        // The result is returned as it is; purchases made in the sheet reach the repository
        // through the listener, not through this result.
        val result = client.launchBillingFlow(activity, params)
        Log.d(TAG, "launchBillingFlow: BillingResponse ${result.responseCode} ${result.debugMessage}")
        return result
    }

    companion object {
        private const val TAG = "BillingLifecycle"

        /** The manager over the application graph's purchase repository. */
        fun from(application: Application) = SubscriptionManager(
            application.appGraph().inAppProductsRepositoryProvider.get()
        )
    }
}
