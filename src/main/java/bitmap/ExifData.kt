package bitmap

/** An image's EXIF orientation: mirrored or not, and the clockwise rotation in degrees. */
class ExifData(@JvmField val rotationDegrees: Int, @JvmField val isFlipped: Boolean) {
    companion object {
        @JvmField val NONE = ExifData(0, false)
    }
}
