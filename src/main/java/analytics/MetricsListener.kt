/*
 * Collects metrics for one active playback session at a time in metricsBuilder and reports them to
 * the platform playbackSession. updateTimelineMetadata fills duration and playback type into the
 * builder. reportTrackChange sends track events at once, timed from this listener's creation. When
 * the active session finishes, the underrun and frame counters go into the builder, the built
 * metrics are reported, and all of it is reset for the next session.
 */
package analytics

import android.content.Context
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackSession
import android.media.metrics.TrackChangeEvent
import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.gms.measurement.internal.a_2
import player.TrackFormat

/**
 * ExoPlayer's MediaMetricsListener state: reports a player's sessions, tracks, network, states and
 * errors to the platform [playbackSession]. Pending formats are `a_2(20, format, sessionId, false)`.
 */
class MetricsListener(@JvmField val context: Context, @JvmField val playbackSession: PlaybackSession) : PlaybackSessionManager.Listener {
    /**
     * The also block registers this object as the manager's listener at construction, so no
     * session callback is missed.
     */
    @JvmField val sessionManager = PlaybackSessionManager().also { it.listener = this }
    /**
     * Event times passed to reportTrackChange must come from the same elapsedRealtime clock,
     * because they are measured against this value.
     */
    @JvmField val startTimeMs = SystemClock.elapsedRealtime()
    /**
     * While this is null, updateTimelineMetadata and onSessionFinished do nothing.
     */
    @JvmField var metricsBuilder: PlaybackMetrics.Builder? = null
    /**
     * Only the session with this id is reported when it finishes. Other sessions finishing leave
     * the counters alone.
     */
    @JvmField var activeSessionId: String? = null
    @JvmField var discontinuityReason = 0
    @JvmField var audioUnderruns = 0
    @JvmField var ioErrorType = 0
    @JvmField var pendingPlayerError: PlaybackException? = null
    /**
     * Formats that are waiting; canReportPendingFormat releases one only when its session is
     * current.
     */
    @JvmField var pendingVideoFormat: a_2? = null
    @JvmField var pendingAudioFormat: a_2? = null
    @JvmField var pendingTextFormat: a_2? = null
    @JvmField var currentVideoFormat: TrackFormat? = null
    @JvmField var currentAudioFormat: TrackFormat? = null
    @JvmField var currentTextFormat: TrackFormat? = null
    @JvmField var currentNetworkType = 0
    @JvmField var currentPlaybackState = 0
    @JvmField var hasReportedEvents = false
    @JvmField var isSeeking = false
    @JvmField var hasFatalError = false

    /** A pending format is reported once its session is the active one. */
    fun canReportPendingFormat(pending: a_2?): Boolean = pending != null && pending.c_2 == sessionManager.currentSessionId

    /**
     * Returns without change when no builder is active, the period id is null, or the period is
     * not in this timeline.
     */
    fun updateTimelineMetadata(timeline: Timeline, mediaPeriodId: MediaSource.MediaPeriodId?) {
        val builder = metricsBuilder ?: return
        if (mediaPeriodId == null) return
        val periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid)
        // INDEX_UNSET means the period's uid is not in this timeline.
        if (periodIndex == C.INDEX_UNSET) return
        val window = timeline.getWindow(timeline.getPeriod(periodIndex, Timeline.Period()).windowIndex, Timeline.Window())
        // The duration is set only when it is known and the window is real, static and not live. A
        // live stream or a placeholder window therefore leaves the duration unset.
        if (window.durationUs != C.TIME_UNSET && !window.isPlaceholder && !window.isDynamic && !window.isLive) {
            builder.setMediaDurationMillis(window.durationMs)
        }
        // A live window is reported as LIVE; everything else is reported as VOD.
        builder.setPlaybackType(if (window.isLive) PlaybackMetrics.PLAYBACK_TYPE_LIVE else PlaybackMetrics.PLAYBACK_TYPE_VOD)
        hasReportedEvents = true
    }

    /** [type] is a TrackChangeEvent track type (0 audio, 1 video, 2 text); a null format turns the track off. */
    fun reportTrackChange(type: Int, eventTimeMs: Long, format: TrackFormat?) {
        // For example, if the listener started at 1000 ms and the event happened at 4500 ms, the
        // event is reported at 3500 ms.
        val builder = TrackChangeEvent.Builder(type).setTimeSinceCreatedMillis(eventTimeMs - startTimeMs)
        if (format == null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF)
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON)
            // -1 means the size is unknown, so it is left off the event rather than sent as -1.
            if (format.width != -1) builder.setWidth(format.width)
            if (format.height != -1) builder.setHeight(format.height)
        }
        hasReportedEvents = true
        playbackSession.reportTrackChangeEvent(builder.build())
    }

    /**
     * Writes the counters into the builder and reports it, then clears the builder and session id
     * and zeroes the counters. This way the next session starts from zero.
     */
    override fun onSessionFinished(eventTime: EventTime, sessionId: String) {
        val builder = metricsBuilder
        if (builder != null && sessionId == activeSessionId) {
            builder.setAudioUnderrunCount(audioUnderruns)
            builder.setVideoFramesDropped(droppedFrames)
            builder.setVideoFramesPlayed(playedFrames)
            playbackSession.reportPlaybackMetrics(builder.build())
            metricsBuilder = null
            activeSessionId = null
            audioUnderruns = 0
            droppedFrames = 0
            playedFrames = 0
        }
    }

    /** Video frames dropped and played in the session, added up from the decoder counters. */
    @JvmField var droppedFrames = 0
    /**
     * Reset with droppedFrames when the active session finishes.
     */
    @JvmField var playedFrames = 0
}
