package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads an image's EXIF attributes from [stream]. */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The integer attribute [tag], or [default] when it is missing. */
    fun readInt(default: Int, tag: String): Int = exif.getAttributeInt(tag, default)
}
