package io.ktor.utils.io

/** ByteBufferChannel's constructor under its R8 name: a new byte channel; the pool and reserved size are the channel's own. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun o_2(autoFlush: Boolean, pool: Any?, reservedSize: Int): ByteChannel = ByteChannel(autoFlush)
