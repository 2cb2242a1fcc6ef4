package app.chat

import constants.ConnectionState
import io.socket.emitter.Emitter

/** Kind 0 handles the socket's "connect" event, any other kind its "disconnect". */
class SocketStateListener(private val service: SocketService, private val kind: Int) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        service.connectionState = if (kind == 0) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    }
}
