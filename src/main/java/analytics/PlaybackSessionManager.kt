/*
 * Tracks the playback sessions of one player, each stored under a random UUID and created the
 * first time its window or period is seen. Period-id lookups and event updates all go through
 * getOrAddSession, which returns the first stored session that claims the window or period, so
 * repeated events reuse one session. Each public entry point is synchronized on the manager,
 * guarding the shared sessions map and currentSessionId.
 */
package analytics

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import java.util.UUID

/** ExoPlayer's DefaultPlaybackSessionManager: the sessions of one player, keyed by id. */
class PlaybackSessionManager {
    interface Listener {
        fun onSessionFinished(eventTime: EventTime, sessionId: String)
    }

    @JvmField
    var listener: Listener? = null

    @JvmField
    var currentTimeline: Timeline = Timeline.EMPTY

    @JvmField
    val sessions = HashMap<String, SessionDescriptor>()

    /**
     * Null after a current-session update that saw an empty timeline.
     */
    @JvmField
    var currentSessionId: String? = null

    /**
     * Maps the period to its window through the given timeline, then finds or creates the session
     * for that window and sequence number.
     */
    @Synchronized
    fun getSessionId(timeline: Timeline, mediaPeriodId: MediaSource.MediaPeriodId): String =
        getOrAddSession(timeline.getPeriodByUid(mediaPeriodId.periodUid, Timeline.Period()).windowIndex, mediaPeriodId).sessionId

    @Synchronized
    fun updateSessions(eventTime: EventTime) {
        // An empty timeline has no window to tie a session to, so nothing is created.
        if (eventTime.timeline.isEmpty) return
        getOrAddSession(eventTime.windowIndex, eventTime.mediaPeriodId).isCreated = true
    }

    @Synchronized
    fun updateCurrentSession(eventTime: EventTime) {
        // Clearing here means no session counts as current while the timeline is empty.
        if (eventTime.timeline.isEmpty) {
            currentSessionId = null
            return
        }
        val session = getOrAddSession(eventTime.currentWindowIndex, eventTime.currentMediaPeriodId)
        session.isCreated = true
        currentSessionId = session.sessionId
    }

    private fun getOrAddSession(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?): SessionDescriptor {
        sessions.values.firstOrNull { it.belongsTo(windowIndex, mediaPeriodId) }?.let { return it }
        // A null period id gives sequence number -1 (C.INDEX_UNSET), which isFinishedAt treats as
        // never finished; only ad period ids are kept.
        val session = SessionDescriptor(UUID.randomUUID().toString(), windowIndex, mediaPeriodId?.windowSequenceNumber ?: -1L,
            mediaPeriodId?.takeIf { it.isAd })
        sessions[session.sessionId] = session
        return session
    }
}
