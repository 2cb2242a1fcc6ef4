/*
 * Coroutine body launched for mapper index 0. It runs EventSyncCoroutine for the event id on the
 * event repository and passes the result to b_2.s, discarding what that returns.
 */
package eventdetail

import android.support.v4.media.session.b_2

import app.repository.EventRepository
import app.repository.EventSyncCoroutine

import kotlinx.coroutines.CoroutineScope as AppCoroutineScope

import network.json.Resource

class EventLoader(
    val viewModel: EventDetailViewModel,
    val eventId: Long
) : suspend (AppCoroutineScope) -> Unit {

    override suspend fun invoke(scope: AppCoroutineScope) {
        val repository: EventRepository = viewModel.eventRepository
        val res = b_2.h { EventSyncCoroutine(repository, eventId)() }
        // A result that is not a Resource throws ClassCastException here.
        b_2.s(res as Resource<*>)
    }
}
