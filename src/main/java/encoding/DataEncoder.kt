package encoding

import java.io.File

/** Writes a source object into a file; true when the whole write succeeded. */
interface DataEncoder {
    fun writeStreamToFile(o: Any?, file: File, options: EncodeOptions): Boolean
}
