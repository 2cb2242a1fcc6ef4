/*
 * Coroutine body that first sets up the fragment's map and then observes the view model's route
 * LiveData. The observer is bound to the fragment's view lifecycle.
 */
package eventdetail

import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import coroutines.CoroutineBuilders

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

import app.eventfilter.FunctionObserver as ObserverAdapter

class EventDetailCollector(val fragment: EventDetailBottomSheetFragment) : suspend (AppCoroutineScope) -> Unit {

    override suspend fun invoke(scope: AppCoroutineScope) {
        EventDetailBottomSheetFragment.setUpMap(fragment)
        // The cancellation check comes between the map setup and the observer registration.
        CoroutineBuilders.ensureActive(scope)

        val vm = fragment.viewModel
        // With the view lifecycle owner, LiveData removes the observer when the view is destroyed,
        // so a recreated view registers a fresh one.
        val owner = fragment.viewLifecycleOwner
        val observer = ViewCallback(fragment, 3)
        vm.route.observe(owner, ObserverAdapter(observer, 28))
    }
}
