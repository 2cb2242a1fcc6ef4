package sources

import java.io.InputStream

/** An input stream for ExifInterface that reports plenty available, so it reads on instead of stopping early ([kind] its use). */
class ExifStream(private val delegate: InputStream, @JvmField val kind: Int) : InputStream() {
    override fun read(): Int = delegate.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = 1024 * 1024 * 1024

    override fun close() = delegate.close()
}
