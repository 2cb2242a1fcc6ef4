/*
 * Syncs the participant through the view model's repository right away, with no delay, and passes
 * the result to b_2.s.
 */
package app.ui.compose

import participantdetail.ParticipantDetailViewModel

import android.support.v4.media.session.b_2

suspend fun delayedParticipantSyncCoroutine(viewModel: ParticipantDetailViewModel, participantId: Long) {
        val repository = viewModel.participantRepository
        val result = repository.syncParticipant(participantId)
        b_2.s(result)
    }
