package sources

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Reads [delegate] and keeps the first read failure in [error] instead of throwing it ([kind] its use). */
class CatchingSource(delegate: Source, @JvmField val kind: Int) : ForwardingSource(delegate) {
    @JvmField var error: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        error = e
        throw e
    }
}
