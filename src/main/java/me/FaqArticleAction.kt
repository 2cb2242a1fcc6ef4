package me

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What the FAQ sheet asks for; executing an action hands it to whoever handles [actions]. */
sealed class FaqArticleAction {
    suspend fun execute() = mutableActions.emit(this)

    /** Load the FAQ's tabs. */
    data object GetTabs : FaqArticleAction()

    companion object {
        private val mutableActions = MutableSharedFlow<FaqArticleAction>(extraBufferCapacity = 1)
        val actions: SharedFlow<FaqArticleAction> = mutableActions
    }
}
