package bitmap

import coil.decode.ImageSource
import okio.BufferedSource

/** Coil's ImageSource as the decoder reads it: source() its bytes, metadata() where it came from. */
class ImageSourceRef(private val imageSource: ImageSource) {
    fun source(): BufferedSource = imageSource.source()

    fun metadata(): ImageSource.Metadata? = imageSource.metadata
}
