package source

import player.TrackFormat

/** A group of tracks of one [type] (a C.TRACK_TYPE_* value) holding the same content. */
class MediaTrackGroup(@JvmField val type: Int, @JvmField val formats: Array<TrackFormat>) {
    @JvmField
    val length = formats.size
}
