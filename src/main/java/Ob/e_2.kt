package Ob

import io.socket.emitter.Emitter
import okhttp3.Response

/** engine.io's polling XHR request: [f_2] the last response; P0 emits an event to its listeners. */
class e_2 : Emitter() {
    @JvmField var f_2: Response? = null

    fun P0(event: String, vararg args: Any?): Emitter = emit(event, *args)
}
