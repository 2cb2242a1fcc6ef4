package player

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import metadata.TimedMetadata
import text.CueGroupData

/** A player listener as the app's listener set calls it; each call hands on to Player.Listener. */
interface PlayerListener : Player.Listener {
    fun onMediaInfoChanged(info: MediaInfo) = onMediaMetadataChanged(info)

    @Suppress("DEPRECATION")
    fun onCueList(cues: List<Cue>) = onCues(cues)

    fun onCueGroup(cues: CueGroupData) = onCues(cues)

    fun onTimedMetadata(metadata: TimedMetadata) = onMetadata(metadata)
}
