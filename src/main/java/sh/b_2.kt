package sh

import okio.BufferedSource
import okio.Path

/** R8-merged holder of the zip reading: [c] hex text, [d] one central directory entry, [b] the entries by path. */
object b_2 {
    @JvmStatic
    fun c(value: Int): String = "0x" + value.toString(16)

    @JvmStatic
    fun d(source: BufferedSource): f = ZipEntries.read(source)

    @JvmStatic
    fun b(entries: List<f>): Map<Path, f> = entries.associateBy { it.a }
}
