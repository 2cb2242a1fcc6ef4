package com.garnoro.close.api

import com.thecloseapp.close.channel.sdk.CloseChannelConfig

/** The client the Close API facades share, set up from the channel's configuration. */
class CloserApiClient(val config: CloseChannelConfig)
