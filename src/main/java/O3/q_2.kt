/*
 * Builds the billing client's fixed results once, as shared constants. Each pairs a response code
 * with a debug message, and all of them go through a().
 */
package O3

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/** The billing client's fixed results under their R8 names; [a] builds one. */
object q_2 {
    @JvmStatic
    fun a(code: Int, message: String): BillingResult = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    /**
     * Several constants share FEATURE_NOT_SUPPORTED and differ only in their message, so the
     * response code alone does not tell them apart.
     */
    @JvmField val d = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.")
    /**
     * The success result carries an empty debug message.
     */
    @JvmField val f = a(BillingResponseCode.OK, "")
    @JvmField val g = a(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
    @JvmField val h = a(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
    @JvmField val i = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.")
    @JvmField val j = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.")
    @JvmField val k = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.")
    @JvmField val l = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.")
    @JvmField val n = a(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid listener for purchases updates.")
}
