package app.participants

import androidx.lifecycle.LiveDataScope
import app.ranking.ParticipantViewModel
import nu.veldezo.event_core.data.model.Participant

/** During the race the participant is followed live. */
suspend fun ParticipantViewModel.loadDuring(scope: LiveDataScope<Participant?>) {
    scope.emitSource(participant)
}

/** After the race the participant's result is read once. */
suspend fun ParticipantViewModel.loadResult(scope: LiveDataScope<Participant?>) {
    scope.emit(participant.value)
}
