package trackselection

import com.google.common.collect.w0_2
import source.MediaTrackGroup

/** DefaultTrackSelector.TrackInfo.Factory: the candidate tracks of one group for a renderer. */
interface TrackInfoFactory {
    fun createTrackInfos(rendererIndex: Int, trackGroup: MediaTrackGroup, formatSupports: IntArray): w0_2
}
