package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import app.eventfilter.ViewModelProviderLambda
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * GPS live tracking turned on or off: once the activity is started, its live-tracking bar follows
 * and the tracking service is started or stopped (ViewModelProviderLambda 18).
 */
class SkipCoroutine(val activity: MainActivity, val enabled: Boolean, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            activity.liveTrackingActive = enabled
            ViewModelProviderLambda(enabled, 18, activity).invoke()
        }
    }
}
