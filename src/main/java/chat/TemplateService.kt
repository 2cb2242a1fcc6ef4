package chat

import app.chat.RangeChannelWriter

import com.garnoro.close.api.facade.ChatApiFacade
import java.util.Date

/** Fills `{{key}}` templates in chat texts from the show-flow storage of the chat. */
class TemplateService(val chatApiFacade: ChatApiFacade) {
    fun applyTemplates(text: String, chatId: Long): String {
        val writer = RangeChannelWriter(this, chatId, Date(), 0)
        return TEMPLATE.replace(text) { writer.invoke(it) as String }
    }

    /** The value of [key] in the show-flow storage of chat [chatId]; empty when it has none. */
    fun render(key: String, chatId: Long, at: Date): String =
        synchronized(chatApiFacade.showFlowStorage) { chatApiFacade.showFlowStorage[chatId]?.get(key.trim()) }.orEmpty()

    companion object {
        private val TEMPLATE = Regex("\\{\\{([^}]*)\\}\\}")
    }
}
