/*
 * Collects the explore view model's loading LiveData as a flow and sends each value to the
 * collector branch that toggles the loading indicator.
 */
package app.dashboard

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreLoadCoroutine(val receiver: ExploreFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.viewModel.isLoading.asFlow().collect(ExploreCollector(type = 0, receiver = receiver))
    }
}
