package app.main

import android.support.v4.media.session.b_2
import app.notifications.UnreadBadge
import kotlinx.coroutines.CoroutineScope

/** On every screen change: the unread-notifications badge is brought up to date. */
class ScreenChangeCoroutine(val viewModel: StartupViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        b_2.s(viewModel.notificationsRepository.fetchUnreadCount())?.let { UnreadBadge.update(it.count) }
    }
}
