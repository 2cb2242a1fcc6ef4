/*
 * Holds a text track candidate with the selector parameters, its format support and a preferred
 * language.
 */
package trackselection

import source.MediaTrackGroup

class TextTrackInfo(
    rendererIndex: Int,
    trackGroup: MediaTrackGroup,
    trackIndex: Int,
    @JvmField val parameters: SelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val preferredLanguage: String,
) : TrackInfo(rendererIndex, trackGroup, trackIndex)
