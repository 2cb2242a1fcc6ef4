package submit

import app.chat.binder.ChatMessageBinder
import jb.SurveyQuestion

/** Kind 11: the submitted option of a survey message goes to the chat's ViewModel as the answer. */
class SurveySubmitListener(val kind: Int, val target: Any) : (SurveyQuestion) -> Unit {
    override fun invoke(option: SurveyQuestion) {
        (target as ChatMessageBinder).viewModel.submitSurvey(option)
    }
}
