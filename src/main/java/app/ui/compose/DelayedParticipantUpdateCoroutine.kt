/*
 * Waits half a second, asks the view model's repository to update the participant, and hands the
 * result to b_2.s.
 */
package app.ui.compose

import participantdetail.ParticipantDetailViewModel

import android.support.v4.media.session.b_2
import kotlinx.coroutines.delay

suspend fun delayedParticipantUpdateCoroutine(viewModel: ParticipantDetailViewModel, participantId: Long) {
        delay(500)
        val repository = viewModel.participantRepository
        val result = repository.updateParticipant(participantId)
        b_2.s(result)
    }
