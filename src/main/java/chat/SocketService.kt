package chat

import com.thecloseapp.close.channel.sdk.CloseChannelConfig

/** The chat's socket connection to the Close backend, set up from the channel's configuration. */
class SocketService(val config: CloseChannelConfig)
