package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import origin.CallOrigin
import javax.inject.Inject

class ChatApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** The chats by id (with their members), as the Close backend keeps them. */
    val chats = HashMap<Long, jb.Chat>()

    /** Show-flow storage values per chat id, as the Close backend keeps them for a chat's show. */
    val showFlowStorage = HashMap<Long, MutableMap<String, String>>()

    /** Stores [values] for the show flow of [chatId]/[showId]; [callback] gets the outcome. */
    fun setShowFlowStorageValues(chatId: Long, showId: Long, values: Map<String, String>, callback: (Result<Any?>) -> Unit, origin: CallOrigin) {
        synchronized(showFlowStorage) { showFlowStorage.getOrPut(chatId) { LinkedHashMap() }.putAll(values) }
        callback(Result.success(Unit))
    }
}
