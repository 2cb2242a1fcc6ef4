/*
 * Runs the loading-indicator collection only while the fragment is at least started;
 * repeatOnLifecycle cancels it on stop and starts it again on the next start.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreStartCoroutine(val receiver: ExploreFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = ExploreLoadCoroutine(receiver)
        )
    }
}
