package billing

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference
import nu.veldezo.event_core.feature.plus.compare.appGraph

/** The app's billing client, one for the application, connected from first use; purchases go to the Plus repository. */
class BillingClientLifecycle private constructor(val billingClient: PlayBillingClient) {
    companion object {
        @Volatile private var instance: BillingClientLifecycle? = null

        /** The client, with purchases opening over [activity]. */
        fun of(activity: Activity): BillingClientLifecycle {
            val application = activity.application
            val lifecycle = instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(PlayBillingClient(application, repository(application))).also { instance = it }
            }
            lifecycle.billingClient.activity = WeakReference(activity)
            return lifecycle
        }

        private fun repository(application: Application) =
            application.appGraph().inAppProductsRepositoryProvider.get()
    }
}
