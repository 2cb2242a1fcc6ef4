package O3

import android.os.Bundle
import billing.PlayBillingClient
import com.android.billingclient.api.BillingClient
import java.util.concurrent.Callable

/**
 * The plain purchase request (product id and type only): the served client launches purchases only
 * from their full params, so this answers that it is not supported.
 */
class n_2(
    private val client: PlayBillingClient,
    private val productId: String,
    private val productType: String,
    private val flags: Int,
) : Callable<Bundle> {
    override fun call(): Bundle = Bundle().apply {
        putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)
        putString("DEBUG_MESSAGE", "Purchases of $productId ($productType) need their ProductDetails.")
    }
}
