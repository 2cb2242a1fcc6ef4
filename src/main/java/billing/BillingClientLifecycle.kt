package billing

import android.app.Activity
import android.app.Application
import app.di.AppComponent2
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.ref.WeakReference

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
            ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2).inAppProductsRepositoryProvider.get()
    }
}
