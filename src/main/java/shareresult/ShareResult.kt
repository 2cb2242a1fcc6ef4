package shareresult

import nu.veldezo.event_core.data.model.Participant

/** A result to share: the participant and the selfie taken of them (null without one). */
data class ShareResult(val participant: Participant, val selfieUrl: String?)
