package app.provider

import android.content.Context
import app.chat.QueueService
import app.chat.SocketService
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import javax.inject.Provider
import network.BackendUrl

/** The chat SDK's object graph: the services its background services run, one of each. */
class ChannelGraph(context: Context) {
    // The socket URL as the manifest names it, on the backend replacement when the "backend.url" setting names one.
    private val config = CloseChannelConfig(BackendUrl.of(CloseChannelConfig.from(context).socket_base_url))
    private val socketService by lazy { SocketService(config) }
    private val queueService by lazy { QueueService() }

    @JvmField
    val socketServiceProvider: Provider<SocketService> = Provider { socketService }

    @JvmField
    val queueServiceProvider: Provider<QueueService> = Provider { queueService }
}
