package chat

import com.garnoro.close.api.facade.ChatApiFacade
import dagger.internal.c

/** Builds the chat's template service on the chat API facade that [chatApiFacade] provides. */
class TemplateServiceProvider(@JvmField val chatApiFacade: c) : c {
    override fun get(): Any = TemplateService(chatApiFacade.get() as ChatApiFacade)
}
