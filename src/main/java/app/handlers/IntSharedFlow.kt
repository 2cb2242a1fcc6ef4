/*
 * Keeps an Int count in a shared flow and exposes the newest buffered element as the state value.
 * increment reads that element and emits it plus the amount, holding the same lock that value
 * reads take.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.handlers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared flow of counts that exposes its last replayed value as state.
 */
class IntSharedFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, extraBufferCapacity, onBufferOverflow), StateFlow<Int> {

    fun increment(amount: Int) {
        synchronized(this) {
            val buffer = buffer!!
            // The index points at the last buffered slot and is masked by the buffer size minus
            // one, which assumes a power-of-two buffer length.
            val value = (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
            tryEmit(value + amount)
        }
    }

    override val value: Int
        get() = synchronized(this) {
            val buffer = buffer!!
            (buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }
}
