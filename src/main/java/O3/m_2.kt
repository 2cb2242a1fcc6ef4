package O3

import android.os.Bundle
import billing.BillingFlowRequest
import billing.PlayBillingClient
import com.android.billingclient.api.BillingClient
import java.util.concurrent.Callable

/**
 * The purchase request with extra params ([apiVersion], [extras]) for [productId] of [productType]:
 * the app's client hands [request] to the served client, which opens Play's purchase sheet itself.
 * A failed launch answers its code and message; a launched one answers no bundle, since the sheet
 * is already open and there is no buy intent left to start.
 */
class m_2(
    private val client: PlayBillingClient,
    private val apiVersion: Int,
    private val productId: String,
    private val productType: String,
    private val request: BillingFlowRequest,
    private val extras: Bundle,
) : Callable<Bundle?> {
    override fun call(): Bundle? {
        val result = client.launch(request)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) return null
        return Bundle().apply {
            putInt("RESPONSE_CODE", result.responseCode)
            putString("DEBUG_MESSAGE", result.debugMessage)
        }
    }
}
