// Stand-in for the Close chat SDK's chat ViewModel (the SDK is not served): the chat's show and the user's survey answers.
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import entity.Answer
import jb.SurveyQuestion
import model.Show

class ChatViewModel : ViewModel() {
    val show = MutableLiveData<Show?>()
    /** The option picked in a survey, not yet submitted. */
    val selectedSurveyOption = MutableLiveData<SurveyQuestion?>()
    /** The submitted survey answers, in the order they were given. */
    val surveyAnswers = MutableLiveData<List<Answer>>(emptyList())

    fun selectSurveyOption(option: SurveyQuestion) {
        selectedSurveyOption.value = option
    }

    fun submitSurvey(option: SurveyQuestion) {
        surveyAnswers.value = surveyAnswers.value.orEmpty() + Answer(option.id, option.text)
        selectedSurveyOption.value = null
    }

    /** A survey the chat shows again for answering. */
    val recoveredSurvey = MutableLiveData<survey.SurveyFull?>()

    fun recoverSurvey(survey: survey.SurveyFull) {
        recoveredSurvey.value = survey
    }
}
