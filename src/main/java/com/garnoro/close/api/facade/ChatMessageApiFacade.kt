/*
 * Keeps chat messages sent and marked as received in memory. Both add methods append a new Link
 * with the next id and the current time to the chat's list and hand it to onSuccess at once.
 * Marking merges the three uuid lists into receivedUuids. Each collection is locked on itself.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import entity.Link
import java.util.Date
import javax.inject.Inject

class ChatMessageApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** The messages the user sent, per chat id, as the Close backend keeps them. */
    val sentMessages = HashMap<Long, MutableList<Link>>()

    /** Uuids of the messages marked as received (inserted, updated or deleted ones alike). */
    val receivedUuids = LinkedHashSet<String>()

    /**
     * Starts at 1 and only rises while sentMessages is locked, so every message gets a distinct
     * id.
     */
    private var nextId = 1L

    fun addChatMessageWithPhoto(chatId: Long, text: String?, photoUrl: String?, uuid: String, onSuccess: (Link?) -> Unit, onError: ((Any?) -> Any?)?) {
        val message = synchronized(sentMessages) {
            Link(nextId++, text, photoUrl, Date()).also { sentMessages.getOrPut(chatId) { ArrayList() } += it }
        }
        onSuccess(message)
    }

    fun addChatMessage(chatId: Long, text: String?, uuid: String, onSuccess: (Link?) -> Unit, onError: ((Any?) -> Any?)?) =
        addChatMessageWithPhoto(chatId, text, null, uuid, onSuccess, onError)

    fun markChatMessagesAsReceived(uuids: AllMarkChatMessageUuids, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?) {
        // A null list is skipped; with inserted [a] and deleted [b, c] this gives three uuids.
        val all = listOfNotNull(uuids.insertedChatMessageUuids, uuids.updatedChatMessageUuids, uuids.deletedChatMessageUuids).flatten()
        synchronized(receivedUuids) { all.forEach { receivedUuids += it.uuid } }
        // onSuccess gets how many uuids were given, duplicates included, not how many were newly
        // added.
        onSuccess(all.size)
    }
}
