package buffer

import java.io.EOFException
import java.nio.ByteBuffer

/**
 * A byte buffer read from [readPosition] up to [writePosition] in [memory]; bytes behind the read
 * position have been consumed.
 */
class ReadBuffer(@JvmField val memory: ByteBuffer) {
    var readPosition: Int = 0
    var writePosition: Int = memory.limit()

    /** Consumes exactly [count] bytes, or throws EOFException when fewer are readable. */
    fun discardExact(count: Int) {
        if (writePosition - readPosition < count) {
            throw EOFException("Unable to discard $count bytes: only ${writePosition - readPosition} available.")
        }
        readPosition += count
    }
}
