/*
 * Wraps an Okio Source in a buffered source through Okio's buffer extension.
 */
package bytes

import okio.BufferedSource
import okio.Source
import okio.buffer

object Sources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
