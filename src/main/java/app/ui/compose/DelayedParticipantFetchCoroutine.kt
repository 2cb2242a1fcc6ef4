/*
 * After a half-second delay, fetches the participant through the view model's repository and
 * passes the result to b_2.s.
 */
package app.ui.compose

import participantdetail.ParticipantDetailViewModel

import android.support.v4.media.session.b_2
import kotlinx.coroutines.delay

suspend fun delayedParticipantFetchCoroutine(viewModel: ParticipantDetailViewModel, participantId: Long) {
        delay(500)
        val repository = viewModel.participantRepository
        val result = repository.fetchParticipant(participantId)
        b_2.s(result)
    }
