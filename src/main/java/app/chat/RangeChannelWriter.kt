/*
 * Implements a single function object with two uses. Modes 0 and 1 replace a regex match with a
 * TemplateService render of its first group, and mode 1 also URL-encodes the result as UTF-8. Mode
 * 2 copies ByteBuffers to a channel without going past a total length. The first constructor
 * stores the service and date and takes the mode from its caller. The second constructor fixes
 * mode 2 and stores a LongRef cursor, which is shared across calls so that every buffer counts
 * toward the same length.
 */
package app.chat

import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RangeChannelWriter : Lambda<Any>, (Any?) -> Any {
    val mode: Int
    val length: Long
    /**
     * Holds a TemplateService in modes 0 and 1, and a Ref.LongRef cursor in mode 2.
     */
    val c_cursor: Any
    /**
     * Holds a Date in modes 0 and 1, and a WritableByteChannel in mode 2.
     */
    val channel_: Any

    constructor(templateService: TemplateService, length: Long, date: Date, mode: Int) : super(1) {
        this.mode = mode
        this.c_cursor = templateService
        this.length = length
        this.channel_ = date
    }

    constructor(length: Long, cursor: Ref.LongRef, channel: WritableByteChannel) : super(1) {
        this.mode = 2
        this.length = length
        this.c_cursor = cursor
        this.channel_ = channel
    }

    override fun invoke(p1: Any?): Any {
        when (this.mode) {
            0 -> {
                // Resolve the value for the first group of the match
                val matchResult = p1 as MatchResult
                // The regex must have at least one capturing group, or groupValues[1] throws.
                val key = matchResult.groupValues[1]
                return (this.c_cursor as TemplateService).render(key, this.length, this.channel_ as Date)
            }
            1 -> {
                // Resolve the value for the first group of the match, URL-encoded
                val matchResult = p1 as MatchResult
                val key = matchResult.groupValues[1]
                val value = (this.c_cursor as TemplateService).render(key, this.length, this.channel_ as Date)
                return URLEncoder.encode(value, "utf-8")
            }
            else -> {
                val dataBuffer = p1 as ByteBuffer
                val cursor = this.c_cursor as Ref.LongRef
                // left is the number of bytes still allowed. For example, with length 100, a
                // cursor at 90 and 25 bytes remaining, left is 10.
                val left = this.length - cursor.element
                val channel = this.channel_ as WritableByteChannel
                if (left < dataBuffer.remaining()) {
                    // We need to limit the buffer
                    val oldl = dataBuffer.limit()
                    // Since left is less than remaining, which is an Int, toInt is exact. In the
                    // example above, the limit becomes position + 10.
                    dataBuffer.limit(dataBuffer.position() + left.toInt())
                    // Write until the limited range is fully copied
                    while (dataBuffer.hasRemaining()) {
                        // A channel write may take fewer bytes than remain, so it repeats until
                        // the buffer is drained.
                        channel.write(dataBuffer)
                    }
                    // Restore the limit and advance the cursor
                    dataBuffer.limit(oldl)
                    // Exactly left bytes were written, and the 15 bytes beyond the restored limit
                    // stay unread in the buffer.
                    cursor.element += left
                } else {
                    // We can safely send the full buffer
                    var written = 0L
                    while (dataBuffer.hasRemaining()) {
                        written += channel.write(dataBuffer)
                    }
                    // The cursor advances by the byte count the channel reported.
                    cursor.element += written
                }
                return Unit
            }
        }
    }
}
