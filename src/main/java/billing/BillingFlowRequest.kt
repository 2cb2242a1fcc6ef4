package billing

import com.android.billingclient.api.BillingFlowParams
import com.google.android.gms.internal.play_billing.d_2

/**
 * A purchase waiting to be launched: [params] for Play Billing, and what the app's billing client
 * reads of it: [b] whether it carries extra params (account or profile ids, a personalised offer:
 * the app sets none), [c_2] its subscription update, [d] its products, [e] legacy SKU details (none).
 */
class BillingFlowRequest(val params: BillingFlowParams, products: List<O3.b_2>) {
    @JvmField val b = false
    @JvmField val c_2 = O3.r_2()
    @JvmField val d = d_2(products)
    @JvmField val e = ArrayList<Any?>()
}
