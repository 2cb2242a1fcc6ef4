package app.chat2

import analytics.AnalyticsParams
import analytics.AnalyticsTracker
import com.google.android.gms.measurement.internal.a_2
import event.AnalyticsEvent
import jb.Chat
import model.ChatMessage
import model.ProductInfo
import model.Show

/** Reports what the user does in the chat of the show it is open on. */
class ChatTracker(val analyticsTracker: AnalyticsTracker?) {
    val stateHolder = ChatStateHolder()
    val analytics: ChatAnalytics? = analyticsTracker?.let(::ChatAnalytics)

    fun currentShowAndChat(): Pair<Show?, Chat?> = stateHolder.current().let { it.show to it.chat }

    /** A buy of [quantity] of [productInfo] from [message] that did not go through. */
    fun trackBuyFailure(message: ChatMessage, productInfo: ProductInfo, quantity: Int) {
        val (show, chat) = currentShowAndChat()
        if (analyticsTracker != null && show != null && chat != null) {
            val params = AnalyticsParams.createProductParams(show, chat, message, productInfo)
            AnalyticsParams.addQuantity(params, quantity, productInfo)
            analyticsTracker.logEvent(AnalyticsEvent.SHOP_PRODUCT_BUY_FAILURE, params)
        }
    }
}

/** The show and chat the chat screen shows. */
data class ChatState(val show: Show?, val chat: Chat?)

class ChatStateHolder {
    @Volatile
    var state = ChatState(null, null)

    fun current() = state
}

class ChatAnalytics(val tracker: AnalyticsTracker) {
    fun track(event: AnalyticsEvent, params: a_2) = tracker.logEvent(event, params)
}
