/*
 * Holds a snapshot of the player's playback state and selected tracks in playbackInfo. Each getter
 * first checks that it runs on the application looper's thread and then reads that snapshot.
 */
package player

import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

/** ExoPlayerImpl's state as its analytics read it; its methods are called on [applicationLooper]. */
class PlayerImpl(private val applicationLooper: Looper) {
    /**
     * isTypeSelected needs a group of the given type that has at least one selected track, so an
     * empty group list gives false.
     */
    class Tracks(@JvmField val groups: List<TrackGroupInfo>) {
        /** True when a selected track of a group of [trackType] exists. */
        fun isTypeSelected(trackType: Int): Boolean =
            groups.any { group -> group.mediaTrackGroup.type == trackType && group.trackSelected.any { it } }
    }

    class TrackSelectorResult(@JvmField val tracks: Tracks)

    class PlaybackInfo(
        @JvmField val trackSelectorResult: TrackSelectorResult,
        @JvmField val playbackState: Int = Player.STATE_IDLE,
        @JvmField val playWhenReady: Boolean = false,
        @JvmField val suppressionReason: Int = Player.PLAYBACK_SUPPRESSION_REASON_NONE,
        @JvmField val playbackError: ExoPlaybackException? = null,
    )

    /**
     * Starts idle and paused, with no tracks and no error; replacing the field swaps the whole
     * snapshot at once.
     */
    @JvmField
    var playbackInfo = PlaybackInfo(TrackSelectorResult(Tracks(emptyList())))

    fun verifyThread() {
        /**
         * Throws IllegalStateException on any other thread, including threads without a looper,
         * where myLooper returns null.
         */
        check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun getPlaybackState(): Int {
        verifyThread()
        return playbackInfo.playbackState
    }

    fun getPlayWhenReady(): Boolean {
        verifyThread()
        return playbackInfo.playWhenReady
    }
}
