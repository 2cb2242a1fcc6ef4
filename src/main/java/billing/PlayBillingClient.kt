package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import billinglog.BillingLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/**
 * The app's Play Billing client for launching purchases, over the served [BillingClient] it hands
 * every request to (purchases reach [listener] through it). Fields under the names the purchase
 * launch reads: [b] the library version, [c] the main-thread handler, [d] the purchase listener's
 * holder, [e] the context, [f] the billing log; [i]..[r] what the connected Play service takes.
 */
class PlayBillingClient(@JvmField val e: Context, listener: PurchasesUpdatedListener) {
    private val served: BillingClient = BillingClient.newBuilder(e)
        .setListener(listener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    private val requests = Executors.newSingleThreadExecutor()

    @JvmField val b = "7.1.1"
    @JvmField val c = Handler(Looper.getMainLooper())
    @JvmField val d = Listeners(O3.s_2(listener))
    @JvmField val f = BillingLogger()

    /** The activity purchases open over (the screen that launches them). */
    var activity: WeakReference<Activity>? = null

    init {
        connect()
    }

    /** The listener holder: [c] an O3.s_2. */
    class Listeners(@JvmField val c: Any)

    fun a(): Boolean = served.isReady

    /** Subscriptions, when the connected Play service takes them. */
    val i: Boolean get() = served.isReady && served.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK

    /** The connected Play service takes extra params, offer tokens, package names, several items and ProductDetails. */
    val k: Boolean get() = served.isReady
    val m: Boolean get() = served.isReady
    val n: Boolean get() = served.isReady
    val o: Boolean get() = served.isReady
    val p: Boolean get() = served.isReady && served.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK

    /** Pending purchases are enabled; alternative billing is not. */
    val l: Boolean = true
    val r: Boolean = false

    /** Reports [result] to the purchase listener on the main thread. */
    fun d(result: BillingResult) {
        c.post { (d.c as O3.s_2).a?.onPurchasesUpdated(result, null) }
    }

    /**
     * Runs [request] off the main thread; past [timeoutMs] it is cancelled and [onTimeout] runs on
     * [handler]. Null when the client takes no more requests.
     */
    fun e(request: Callable<*>, timeoutMs: Long, onTimeout: Runnable?, handler: Handler): Future<*>? {
        val future = try {
            requests.submit(request)
        } catch (e: RejectedExecutionException) {
            return null
        }
        handler.postDelayed({
            if (!future.isDone) {
                future.cancel(true)
                onTimeout?.run()
            }
        }, (timeoutMs * 0.95).toLong())
        return future
    }

    /** Hands [request] to the served client, which opens Play's purchase sheet over [activity]. */
    fun launch(request: BillingFlowRequest): BillingResult {
        val activity = activity?.get() ?: return O3.q_2.a(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "No activity to launch the purchase over.")
        return served.launchBillingFlow(activity, request.params)
    }

    private fun connect() {
        served.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) = Unit
            override fun onBillingServiceDisconnected() = Unit
        })
    }
}
