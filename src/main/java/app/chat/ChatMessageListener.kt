package app.chat

import android.content.Context
import com.thecloseapp.close.channel.sdk.CloseChannelController
import java.util.Date
import org.json.JSONObject

/**
 * Handles the socket's "chat_message" event: a JSON message (`chatId`, `text`, optional `sender`
 * and `senderName`) pushed by the backend is delivered to its channel.
 */
class ChatMessageListener(private val service: SocketService, private val context: Context) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any?) {
        val json = when (val data = args.firstOrNull()) {
            is JSONObject -> data
            is String -> JSONObject(data)
            else -> return
        }
        val channelId = json.optString("chatId").takeIf { it.isNotEmpty() } ?: return
        CloseChannelController.getInstance(context).deliver(
            CloseChannelController.Message(
                channelId,
                json.optString("sender"),
                json.optString("senderName").takeIf { it.isNotEmpty() },
                json.optString("text"),
                Date(),
            ),
        )
    }
}
