/*
 * Launches a new EventDetailCollector through Z_2 on the main immediate dispatcher. Z_2 is given
 * the fragment's view lifecycle and the RESUMED state.
 */
package eventdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Z_2

import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import coroutines.CoroutineBuilders
import coroutines.IoDispatcherHolder

import dispatchers.MainDispatcherHolder

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class ResumedLifecycleCollector(
    val fragment: EventDetailBottomSheetFragment
) : suspend (AppCoroutineScope) -> Unit {

    // Runs the event detail collector on the main dispatcher while the view is at least resumed.
    override suspend fun invoke(scope: AppCoroutineScope) {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this
        // must run while the view exists.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // A new collector is made on each invoke, so every start repeats the map setup and
        // registers another route observer.
        val collector = EventDetailCollector(fragment)
        val state = Lifecycle.State.RESUMED
        val defaultDispatcher = IoDispatcherHolder.dispatcher
        // The immediate main dispatcher runs the work without re-dispatching when the caller is
        // already on the main thread.
        val mainDispatcher = MainDispatcherHolder.dispatcher.immediate
        CoroutineBuilders.launchIn(mainDispatcher, Z_2(lifecycle, state, collector, null))
    }
}
