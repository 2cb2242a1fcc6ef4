/*
 * LiveData builder body for mapper index 1. It fetches following data for the event from the
 * participants repository and emits the response's following field.
 */
package eventdetail

import android.support.v4.media.session.b_2

import androidx.lifecycle.LiveDataScope

import app.repository.FollowingFetcher

import nu.veldezo.event_core.data.model.FollowingResponse

import network.json.Resource

class FollowingLoader(
    val viewModel: EventDetailViewModel,
    val eventId: Long
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val repository = viewModel.participantsRepository
        val res = b_2.h(FollowingFetcher(eventId, null, repository))
        val response = b_2.s(res as Resource<*>) as FollowingResponse?
        if (response != null) {
            scope.emit(response.following)
        }
    }
}
