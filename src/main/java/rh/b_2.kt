package rh

import okio.BufferedSource
import okio.Source
import okio.buffer

/** R8-merged holder: [c] a buffered view of a source. */
object b_2 {
    @JvmStatic
    fun c(source: Source): BufferedSource = source.buffer()
}
