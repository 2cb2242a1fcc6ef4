// Stand-in for the chat SDK's socket server (the Close chat backend can't be had): socket.io over WebSocket on the backend replacement, passing each member's chat_message on to the other members.
package backend

import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.EngineIoWebSocket
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import java.io.Closeable
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

/**
 * The socket.io server (io.socket's socket.io-server on engine.io-server) of the chat: its namespace
 * is the chat host's name (/[HOST]/, as network.BackendUrl builds the socket URL), a connection
 * needs a non-empty auth token, and a "chat_message" a member sends goes to every other member.
 * [upgrade] answers the WebSocket requests under /socket.io/ that BackendServer hands over.
 */
class ChatSocketServer : Closeable {
    private val engine = EngineIoServer()

    init {
        SocketIoServer(engine).namespace("/$HOST/").on("connection") { args ->
            val socket = args[0] as SocketIoSocket
            if ((socket.connectData as? JSONObject)?.optString("token").isNullOrEmpty()) {
                socket.disconnect(true)
            } else {
                socket.on("chat_message") { message -> socket.broadcast(null as String?, "chat_message", *message) }
            }
        }
    }

    /** Upgrades [request] to a WebSocket whose frames engine.io reads and writes. */
    fun upgrade(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val connection = object : EngineIoWebSocket() {
            var socket: WebSocket? = null
            override fun getQuery() = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
            override fun getConnectionHeaders() = request.headers.toMultimap()
            override fun write(message: String) {
                socket?.send(message)
            }
            override fun write(message: ByteArray) {
                socket?.send(message.toByteString())
            }
            override fun close() {
                socket?.close(1000, null)
            }
        }
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connection.socket = webSocket
                engine.handleWebSocket(connection)
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                connection.emit("message", text)
            }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                connection.emit("message", bytes.toByteArray())
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                connection.emit("close")
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connection.emit("error", "write error", t.message)
            }
        })
    }

    override fun close() = engine.shutdown()

    companion object {
        /** The chat's socket host, as the manifest names it (SOCKET_BASE_URL). */
        const val HOST = "chat.raceapp.example"
    }
}
