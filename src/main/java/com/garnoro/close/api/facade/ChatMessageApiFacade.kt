package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import javax.inject.Inject

class ChatMessageApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient
}
