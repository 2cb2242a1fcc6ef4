package app.chat.survey

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garnoro.close.ui.chat.ChatHost
import com.garnoro.close.ui.chat.ChatFragment as ChatScreenFragment
import jb.SurveyQuestion
import survey.SurveyFull

/** The chat screen as its survey views reach it. */
val ChatScreenFragment.chatHost: ChatHost get() = this

/** The activity the chat screen is shown in; null while it is not attached. */
fun ChatHost.getActivity(): FragmentActivity? = (this as? Fragment)?.activity

/** Keeps the text typed for [question] of [survey] as its answer once the field loses focus. */
fun ChatHost.surveyTextUnfocusedTracker(messageId: String, survey: SurveyFull, question: SurveyQuestion, text: String) {
    (this as? ChatScreenFragment)?.viewModel?.setSurveyText(question, text)
}
