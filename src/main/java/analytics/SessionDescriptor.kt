/*
 * Describes one playback session and decides whether an event or timeline change still belongs to
 * it. belongsTo matches by window index when no media period is given and by window sequence
 * number otherwise. isValidIn remaps windowIndex into a new timeline by following the window's
 * periods, changing the descriptor in place, and isFinishedAt reports the session as passed once a
 * later sequence number or another window shows up.
 */
package analytics

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource

/** One playback session: a window of the timeline, told apart by its window sequence number. */
class SessionDescriptor(
    @JvmField val sessionId: String,
    @JvmField var windowIndex: Int,
    @JvmField val windowSequenceNumber: Long,
    @JvmField val adMediaPeriodId: MediaSource.MediaPeriodId?,
) {
    @JvmField
    var isCreated = false

    val isAdSession: Boolean get() = adMediaPeriodId != null

    fun belongsTo(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?): Boolean =
        if (mediaPeriodId == null) this.windowIndex == windowIndex
        else windowSequenceNumber == mediaPeriodId.windowSequenceNumber

    /** Moves the session's window to [newTimeline]; false when the window is gone from it. */
    fun isValidIn(oldTimeline: Timeline, newTimeline: Timeline): Boolean {
        // Assigned even when the result is C.INDEX_UNSET, so the earlier index is lost after a
        // failed check.
        windowIndex = resolveWindowIndex(oldTimeline, newTimeline)
        return windowIndex != C.INDEX_UNSET
    }

    fun isFinishedAt(eventTime: EventTime): Boolean {
        // A session created without a sequence number is never reported finished.
        if (windowSequenceNumber == C.INDEX_UNSET.toLong()) return false
        // Without a period id, the event can only be compared by window index.
        val mediaPeriodId = eventTime.mediaPeriodId ?: return windowIndex != eventTime.windowIndex
        // Example: session sequence 3 with event sequence 4 gives true; event sequence 3 gives
        // false.
        return mediaPeriodId.windowSequenceNumber > windowSequenceNumber
    }

    private fun resolveWindowIndex(oldTimeline: Timeline, newTimeline: Timeline): Int {
        // An index past the old timeline has no periods to follow, so it is kept only if the new
        // timeline is large enough: index 2 with a new count of 3 stays 2.
        if (windowIndex >= oldTimeline.windowCount) {
            return if (windowIndex < newTimeline.windowCount) windowIndex else C.INDEX_UNSET
        }
        val window = oldTimeline.getWindow(windowIndex, Timeline.Window())
        // The first of the window's periods still present in the new timeline decides the new
        // window.
        for (periodIndex in window.firstPeriodIndex..window.lastPeriodIndex) {
            val newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex))
            if (newPeriodIndex != C.INDEX_UNSET) return newTimeline.getPeriod(newPeriodIndex, Timeline.Period()).windowIndex
        }
        // None of the window's periods survive, so the session has no window.
        return C.INDEX_UNSET
    }
}
