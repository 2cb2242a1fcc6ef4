package transport

import io.socket.emitter.Emitter

/** engine.io's transport state as its tasks set it: [writable] once a write may go out, and [readyState]. */
abstract class Transport : Emitter() {
    enum class ReadyState { OPENING, OPEN, CLOSED, PAUSED }

    @JvmField var writable = false
    @JvmField var readyState = ReadyState.OPENING
}
