package player

import drm.DrmData

/** A track's format as the metrics and track selection read it; -1 marks an unknown size. */
class TrackFormat(
    @JvmField val width: Int = -1,
    @JvmField val height: Int = -1,
    @JvmField val drmData: DrmData? = null,
) {
    fun pixelCount(): Int = if (width == -1 || height == -1) -1 else width * height
}
