/*
 * Logs an analytics event when a chat is opened from a notification, after loading the chat and
 * then its show; if either lookup returns null it returns without logging. Params are filled with
 * show fields, then chat fields.
 */
package app.chat2

import analytics.AnalyticsTracker
import analytics.UserAnalytics
import analytics.addChatParams
import analytics.addShowParams
import event.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import notification.OpenSource

class NotificationOpenCoroutine(
    val screen: app.chat2.ChatScreen,
    val chatId: Long,
    val source: OpenSource,
    val analytics: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = run {
        // The show lookup needs the chat's showId, so the chat must load first.
        val chat = screen.chatService.chatDao.get(chatId) ?: return
        val show = screen.showService.showDao.get(chat.showId) ?: return
        // Any source other than IN_APP counts as a push-notification open.
        if (source == OpenSource.IN_APP) {
            var event = AnalyticsEvent.IN_APP_NOTIFICATION_OPEN
            var params = com.google.android.gms.measurement.internal.a_2(9)
            val base = UserAnalytics.dateFormat
            params.addShowParams(show)
            params.addChatParams(chat)
            analytics.logEvent(event, params)
        } else {
            var event = AnalyticsEvent.PUSH_NOTIFICATION_OPEN
            var params = com.google.android.gms.measurement.internal.a_2(9)
            val base = UserAnalytics.dateFormat
            params.addShowParams(show)
            params.addChatParams(chat)
            analytics.logEvent(event, params)
        }
    }
}
