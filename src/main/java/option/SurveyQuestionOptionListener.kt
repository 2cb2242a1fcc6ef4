package option

import app.chat.binder.ChatMessageBinder
import jb.SurveyQuestion

/** Kind 9: an option picked in a survey message is kept by the chat's ViewModel as the pending answer. */
class SurveyQuestionOptionListener(val kind: Int, val target: Any) : (SurveyQuestion) -> Unit {
    override fun invoke(option: SurveyQuestion) {
        (target as ChatMessageBinder).viewModel.selectSurveyOption(option)
    }
}
