package trackselection

import source.MediaTrackGroup

/** A candidate track of a group for a renderer, with its format support. */
open class TrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: MediaTrackGroup,
    @JvmField val trackIndex: Int,
) {
    @JvmField
    val format = trackGroup.formats[trackIndex]
}
