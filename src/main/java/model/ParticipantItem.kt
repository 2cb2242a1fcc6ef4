package model

import app.ui5.ParticipantProgress
import nu.veldezo.event_core.data.model.Participant

/** A participant in the detail sheet: its progress and whether the long text (with [detail]) is shown. */
data class ParticipantItem(
    val participant: Participant,
    val progress: ParticipantProgress = participant.progress(),
    val showDetails: Boolean = false,
    val detail: String? = null,
)
