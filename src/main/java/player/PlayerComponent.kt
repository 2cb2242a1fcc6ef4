package player

import com.google.android.exoplayer2.Player

/** A component of the app's player; [player] gives the playing item's metadata. */
class PlayerComponent(exoPlayer: Player) {
    @JvmField val player = State(exoPlayer)

    class State(private val exoPlayer: Player) {
        val mediaInfo: MediaInfo get() = exoPlayer.mediaMetadata
    }
}
