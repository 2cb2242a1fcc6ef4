package bitmap

/** The image types whose EXIF orientation is read when reading it is cheap. */
object ExifSupport {
    @JvmField val mimeTypes: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
