/*
 * Holds a video track candidate with the selector parameters, its format support, mixed-MIME
 * support and a max-pixels flag.
 */
package trackselection

import source.MediaTrackGroup

/**
 * TrackInfo reads the format itself from the group at trackIndex.
 */
class VideoTrackInfo(
    rendererIndex: Int,
    trackGroup: MediaTrackGroup,
    trackIndex: Int,
    @JvmField val parameters: SelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val mixedMimeTypeSupport: Int,
    @JvmField val isWithinMaxPixels: Boolean,
) : TrackInfo(rendererIndex, trackGroup, trackIndex)
