package app.chat

import android.app.Application
import android.net.Uri
import com.garnoro.close.api.facade.ChatApiFacade
import dao.ChatDao
import dao.ChatMessageDao
import dao.LocalChatStateDao
import entity.Chat
import handlers.ResultHandler
import origin.CallOrigin
import prefs.appPreferences
import text.TextChecks

class ChatService(val application: Application, val chatDao: ChatDao, val chatApiFacade: ChatApiFacade, val localChatStateDao: LocalChatStateDao, val chatMessageDao: ChatMessageDao, val purchasedItemCollectionService: PurchasedItemCollectionService, val imageService: ImageService) {
    /**
     * Apply custom deep link parameters saved in the preferences, for the given chat,
     * where the custom deep link parameter prefix is "ctm_". Triggers an api call to set
     * the show flow storage values for the given chat
     */
    fun applyDeepLinkParams(chat: Chat) {
        // Get deep link parameters that were saved to preferences.
        var queryParms: Map<String, String>? = null
        val queryString = appPreferences(application).getString("com.garnoro.close.DEEPLINK_QUERY", null)
        if (TextChecks.hasText(queryString)) {
            // The fixed scheme and host only let Uri parse the stored query; only its parameters
            // are read.
            val uri = Uri.parse("http://some/url?${queryString}")

            val queryMap = HashMap<String, String>()
            for (name in uri.queryParameterNames) {
                // Parameters with no value are dropped. For a repeated name, getQueryParameter
                // gives the first value.
                uri.getQueryParameter(name)?.let { val2 ->
                    queryMap[name] = val2
                }
            }

            // Get only custom params
            val customQueryMap = LinkedHashMap<String, String>()
            for ((key, value) in queryMap) {
                // The prefix match ignores case, so "CTM_a" passes too. Keys are sent in their
                // stored case.
                if (key.startsWith("ctm_", true)) customQueryMap[key] = value
            }
            queryParms = customQueryMap
        }

        // There are deep link parameters, send the request and set the show flow storage values
        if (queryParms?.isNotEmpty() == true) {
            this.chatApiFacade.setShowFlowStorageValues(
                    chat.id,
                    chat.showId,
                    queryParms!!,
                    ResultHandler(18, this),
                    CallOrigin.DEEP_LINK,
            )
        }
    }

    fun getChat(chatId: Long): jb.Chat? = synchronized(chatApiFacade.chats) { chatApiFacade.chats[chatId] }

    /** Leaves the chat [chatId]: it is dropped from the chats kept, then [onLeft] runs and [onResult] gets the chat left (null if it was not kept). */
    fun leaveChat(chatId: Long, onLeft: (Any?) -> Any?, onResult: (Any?) -> Any?) {
        val left = synchronized(chatApiFacade.chats) { chatApiFacade.chats.remove(chatId) }
        if (left != null) onLeft(left)
        onResult(left)
    }
}
