/*
 * LiveData builder body for mapper index 2. It requests "route" data for the event from the race
 * repository and emits the returned list.
 */
package eventdetail

import android.support.v4.media.session.b_2

import androidx.lifecycle.LiveDataScope

import app.repository.ChatMessageCallback

import network.json.Resource

class RaceRouteLoader(
    val viewModel: EventDetailViewModel,
    val eventId: Long
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val repository = viewModel.raceRepository
        val res = b_2.h(ChatMessageCallback(repository, eventId, "route", false, null))
        // A non-list result throws ClassCastException. A null result emits nothing.
        val routes = b_2.s(res as Resource<*>) as List<*>?
        if (routes != null) {
            scope.emit(routes)
        }
    }
}
