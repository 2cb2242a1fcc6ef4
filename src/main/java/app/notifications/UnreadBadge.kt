package app.notifications

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The number of unread notifications the navigation badge shows. */
object UnreadBadge {
    private val mutableCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mutableCount.asStateFlow()

    fun update(count: Int) {
        mutableCount.value = count
    }

    fun setUnreadCount(count: Int) = update(count)
}
