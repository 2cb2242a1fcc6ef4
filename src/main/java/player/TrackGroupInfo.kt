package player

import source.MediaTrackGroup

/** One track group of the player's current tracks, with which of its tracks are selected. */
class TrackGroupInfo(@JvmField val mediaTrackGroup: MediaTrackGroup, @JvmField val trackSelected: BooleanArray) {
    @JvmField
    val length = mediaTrackGroup.length
}
