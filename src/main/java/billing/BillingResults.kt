/*
 * Holds one prebuilt SERVICE_DISCONNECTED billing result, built once and shared, so callers can
 * return it without building a new one.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** The billing client's fixed results. */
object BillingResults {
    @JvmField val serviceDisconnected: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        .setDebugMessage("Service connection is disconnected.")
        .build()
}
