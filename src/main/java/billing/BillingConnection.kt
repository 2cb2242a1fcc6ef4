package billing

import billinglog.BillingLogger
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** The billing client's connection state: [state] 0 disconnected, 1 connecting, 2 connected; [service] the bound service. */
class BillingClientState {
    @JvmField var state = 0
    @JvmField var service: Any? = null
    @JvmField val logger = BillingLogger()
}

/** The billing service connection of one [client]; its setup result goes to [listener]. */
class BillingConnection(@JvmField val client: BillingClientState, private val listener: BillingClientStateListener) {
    fun deliverResult(result: BillingResult) = listener.onBillingSetupFinished(result)
}
