/*
 * Sends outgoing chat messages through the API facade, sends receipts for incoming ones back to
 * the backend, and prepares incoming messages before they are stored. Each send records
 * lastSyncTime after it hands the request to the facade. Incoming messages go through
 * fetchRelated. For four content types it loads the related record first and then calls
 * markChatMessageReceived. For all other types it only collects the uuid. markChatMessageReceived
 * files the uuid under its change type, and for inserts it also logs an analytics event on a
 * background coroutine. The companion helpers take the syncer as an argument and reach its
 * services through it, so they can be called as static methods.
 */
package app.chat

import android.app.Application
import analytics.AnalyticsParams
import analytics.AnalyticsTracker
import callback.DoneCallback
import com.google.android.gms.measurement.internal.a_2
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageUuid
import event.AnalyticsEvent
import constants.ConnectionState
import dao.ChatMessageDao
import listener.ChatSyncListener
import java.util.Date
import entity.ChatMessage
import entity.Link
import origin.CallOrigin
import functions.OneArgFunction
import image.ImageKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sync.ChatMessageChange.MessageChangeType
import types.ImageOwnerType
import types.MessageOrigin
import types.MessageType

class ChatMessageSyncer(application: Application,
                        val chatMessageDao: ChatMessageDao,
                        val chatMessageApiFacade: ChatMessageApiFacade,
                        val chatService: ChatService,
                        val imageService: ImageService,
                        val purchasedItemCollectionService: PurchasedItemCollectionService,
                        val shopProductService: ShopProductService,
                        val showService: ShowService,
                        val surveyService: SurveyService,
                        val timetableService: TimetableService,
                        val appUserService: AppUserService,
                        val smartAccessService: SmartAccessService,
                        val socketService: SocketService,
                        val templateService: TemplateService,
                        val conditionService: ConditionService,
                        val tracker: AnalyticsTracker) {

    /**
     * This listener is optional; while it is null, save only writes to the DAO.
     */
    var syncListener: ChatSyncListener? = null

    @Volatile
    var lastPollTime: Long = 0

    @Volatile
    var lastSyncTime: Long = 0

    @Volatile
    var syncing: Boolean = false

    @Volatile
    var active: Boolean = true

    @Volatile
    var connectionState: ConnectionState = ConnectionState.NONE

    fun addChatMessageWithPhoto(
            chatId: Long,
            text: String?,
            photoUrl: String?,
            uuid: String,
            createdAt: Date,
            doneCallback: DoneCallback,
            errorCallback: OneArgFunction?) {
        chatMessageApiFacade.addChatMessageWithPhoto(
            chatId,
            text,
            photoUrl,
            uuid,
            EventCopyHandler(this, createdAt, doneCallback, 0),
            errorCallback)
        // This is stamped once the facade call returns, whether doneCallback or errorCallback
        // fires later or not.
        lastSyncTime = System.currentTimeMillis()
    }

    fun addChatMessage(
            chatId: Long,
            text: String?,
            uuid: String,
            createdAt: Date,
            doneCallback: DoneCallback,
            errorCallback: OneArgFunction?) {
        chatMessageApiFacade.addChatMessage(
            chatId,
            text,
            uuid,
            EventCopyHandler(this, createdAt, doneCallback, 0),
            errorCallback)
        // This follows the same rule as the photo variant: lastSyncTime records when the send was
        // issued.
        lastSyncTime = System.currentTimeMillis()
    }

    fun sendReceipts(
            chatMessageUuids: ArrayList<String>,
            successCallBack: OneArgFunction,
            failureCallback: FailureCallback) {
        // Each uuid becomes an image key owned by a chat message, so one image is requested per
        // uuid. An empty list passes an empty key list.
        imageService.loadImages(
                chatMessageUuids
                        .map { ImageKey(ImageOwnerType.CHAT_MESSAGE, it) },
                successCallBack,
                failureCallback)
    }

    fun markChatMessageReceived(message: ChatMessage, changeType: MessageChangeType,
                                callback: OneArgFunction) {
        // The list has one element, so each call reports exactly one message.
        val chatMessageUuids = arrayListOf(ChatMessageUuid(message.uuid))
        val allMarkChatMessageUuids = AllMarkChatMessageUuids()

        // Only the list that matches the change type is filled. Any other change type leaves all
        // three unset, and the request is still sent.
        when (changeType) {
            MessageChangeType.INSERTED -> allMarkChatMessageUuids.insertedChatMessageUuids = chatMessageUuids
            MessageChangeType.UPDATED -> allMarkChatMessageUuids.updatedChatMessageUuids = chatMessageUuids
            MessageChangeType.DELETED -> allMarkChatMessageUuids.deletedChatMessageUuids = chatMessageUuids
            else -> {}
        }

        chatMessageApiFacade.markChatMessagesAsReceived(allMarkChatMessageUuids, {}, callback)

        // Analytics runs only for newly inserted messages, on the IO dispatcher, because it looks
        // up the chat and the show. The launch is not awaited, so this method returns before the
        // event is logged.
        if (changeType == MessageChangeType.INSERTED) {
            GlobalScope.launch(Dispatchers.IO) {
                trackMessageReceived(this@ChatMessageSyncer, message)
            }
        }
    }

    /** Stores the messages the backend confirmed and tells the sync listener. */
    fun save(messages: List<Link>, origin: CallOrigin) {
        chatMessageDao.insertAll(messages)
        // The DAO write is issued before the listener is notified.
        syncListener?.onMessagesSaved(messages, origin)
    }

    companion object {
        // Related content is fetched first and the message is marked as received afterwards;
        // all other messages are collected for a combined receipt.
        @JvmStatic
        fun fetchRelated(
                syncer: ChatMessageSyncer,
                message: ChatMessage,
                changeType:
                MessageChangeType,
                callback: OneArgFunction,
                chatMessageUuids: ArrayList<ChatMessageUuid>) {
            when (message.contentType()) {
                MessageType.TIMETABLE -> {
                    // If the fetch succeeds, the message is marked received with the same
                    // callback. That callback is also passed to the fetch as its second handler.
                    syncer.timetableService.getTimetable(message.uuid, { syncer.markChatMessageReceived(message, changeType, callback) }, callback)
                }
                MessageType.SURVEY -> {
                    syncer.surveyService.getSurvey(message.uuid, { syncer.markChatMessageReceived(message, changeType, callback) }, callback)
                }
                MessageType.PURCHASED_ITEM_COLLECTION -> {
                    syncer.purchasedItemCollectionService.getPurchasedItemCollection(message.uuid, { syncer.markChatMessageReceived(message, changeType, callback) }, callback)
                }
                MessageType.SHOP_PRODUCT -> {
                    syncer.shopProductService.getShopProduct(message.uuid, { syncer.markChatMessageReceived(message, changeType, callback) }, callback)
                }
                else -> {
                    // This branch never calls markChatMessageReceived; the caller owns this list
                    // and must send the receipts itself.
                    chatMessageUuids.add(ChatMessageUuid(message.uuid))
                }
            }
        }

        @JvmStatic
        fun evaluateCondition(syncer: ChatMessageSyncer, message: ChatMessage): Boolean {
            // A null or empty conditionJson means the message has no condition, so it passes and
            // true is returned.
            message.conditionJson?.let {
                if (it.isNotEmpty()) {
                    // If deserialize returns null for the JSON, the message fails and false is
                    // returned.
                    val condition = syncer.conditionService.deserialize(it)
                    // The chat context for message.chatId is applied before isTrue is evaluated.
                    condition?.let { condition ->
                        syncer.conditionService.applyChatContext(condition, message.chatId)
                        return condition.isTrue()
                    }
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun resolveTemplates(syncer: ChatMessageSyncer, message: ChatMessage) {
            // Only messages whose origin is SHOW or CHAT are rewritten. The fields are replaced in
            // place on the given message, and null fields stay null.
            if (message.origin == MessageOrigin.SHOW || message.origin == MessageOrigin.CHAT) {
                message.text?.let { message.text = syncer.templateService.applyTemplates(it, message.chatId) }
                message.title?.let { message.title = syncer.templateService.applyTemplates(it, message.chatId) }
                message.subtitle?.let { message.subtitle = syncer.templateService.applyTemplates(it, message.chatId) }
                message.description?.let { message.description = syncer.templateService.applyTemplates(it, message.chatId) }
            }
        }

        @JvmStatic
        fun trackMessageReceived(syncer: ChatMessageSyncer, message: ChatMessage) {
            // Both lookups must succeed; if either the chat or its show is null, nothing is
            // logged.
            syncer.chatService.getChat(message.chatId)?.let { chat ->
                syncer.showService.getShow(chat.showId)?.let { show ->
                    syncer.tracker.logEvent(
                            AnalyticsEvent.MESSAGE_RECEIVE,
                            a_2(9).apply {
                                AnalyticsParams.addShowParams(this, show)
                                AnalyticsParams.addChatParams(this, chat)
                                x("type", "message_type", message.type.toString())
                                x("origin", "message_origin", message.origin.toString())
                                AnalyticsParams.addDateParams(this, "message", message.createdAt, show.timeZone)
                                // Integer division gives whole seconds: a message created 90,500
                                // ms ago gives 90. A createdAt later than the device clock gives a
                                // negative value.
                                val secondsElapsed = (Date().time - message.createdAt.time) / 1000
                                w(secondsElapsed, "secondsElapsed", "seconds_elapsed")
                            }
                    )
                }
            }
        }
    }

}
