/*
 * Exposes an okio BufferedSource as a java.io InputStream. Every read goes through one stream made
 * from the source.
 */
package adapters

import okio.BufferedSource
import java.io.InputStream

/** [source] read as an InputStream ([kind] its use). */
class SourceStream(private val source: BufferedSource, @JvmField val kind: Int) : InputStream() {
    /**
     * It is created once, so every read drains the same source buffer.
     */
    private val stream = source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    /**
     * Closing closes the underlying source itself.
     */
    override fun close() = source.close()
}
