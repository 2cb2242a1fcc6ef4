package app.playback

import nu.veldezo.event_core.data.model.ReplayPassing

/** One frame of a race replay: the passings it plays back. */
data class ReplayEntry(val passings: List<ReplayPassing>)
