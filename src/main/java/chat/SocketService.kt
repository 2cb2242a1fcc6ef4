package chat

import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import constants.ConnectionState
import io.socket.client.Socket

/** The chat's socket connection to the Close backend, set up from the channel's configuration. */
class SocketService(val config: CloseChannelConfig) {
    @Volatile
    var socket: Socket? = null

    @Volatile
    var connectionState: ConnectionState = ConnectionState.NONE
}
