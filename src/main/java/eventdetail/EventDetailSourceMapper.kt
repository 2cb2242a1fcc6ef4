/*
 * Maps a selected event id to a data source for EventDetailViewModel, and index picks the source.
 * Index 0 launches EventLoader and returns the repository's observed event. Index 1 hands
 * FollowingLoader to p0_2.n with an empty context, and any other index does the same with
 * RaceRouteLoader.
 */
package eventdetail

import androidx.lifecycle.p0_2

import coroutines.CoroutineBuilders

import kotlin.coroutines.EmptyCoroutineContext

class EventDetailSourceMapper(val viewModel: EventDetailViewModel, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The input must be a Long or null. Every branch applies !!, so a null id throws
        // NullPointerException.
        val eventId = p1 as Long?
        when (index) {
            0 -> {
                val id = eventId!!
                val vm = viewModel
                val scope = p0_2.m(vm)
                val loader = EventLoader(vm, id)
                // Launching does not wait for EventLoader, so the observed event is returned at
                // once while the load runs.
                CoroutineBuilders.launch(scope, null, null, loader, 3)

                return vm.eventRepository.observeEvent(eventId)
            }
            1 -> {
                val id = eventId!!
                val vm = viewModel
                val loader = FollowingLoader(vm, id)
                return p0_2.n(EmptyCoroutineContext, loader)
            }
            else -> {
                // Every index other than 0 and 1 selects the route loader.
                val id = eventId!!
                val vm = viewModel
                val loader = RaceRouteLoader(vm, id)
                return p0_2.n(EmptyCoroutineContext, loader)
            }
        }
    }
}
