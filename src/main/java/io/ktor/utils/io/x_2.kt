package io.ktor.utils.io

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * launchChannel's coroutine body under its R8 name: runs [block] with a WriterScope on [channel].
 * A failure closes the channel with it; it is rethrown only on a dispatcher other than Unconfined.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun x_2(channel: ByteChannel, block: (Any?, Any?) -> Any?, dispatcher: CoroutineDispatcher?, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    val scope = object : WriterScope, CoroutineScope by this {
        override val channel: ByteWriteChannel = channel
    }
    try {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?) -> Any?)(scope)
    } catch (cause: Throwable) {
        if (dispatcher != Dispatchers.Unconfined && dispatcher != null) throw cause
        channel.cancel(cause)
    }
}
