package app.chat

import android.util.Log
import io.socket.emitter.Emitter

/** Logs socket failures: kind 0 a failed connect ("connect_error"), any other kind a server "exception". */
class SocketErrorListener(private val kind: Int) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.w("CloseSocket", (if (kind == 0) "connect_error: " else "exception: ") + args.joinToString())
    }
}
