package app.chat

import com.garnoro.close.api.facade.SurveyApiFacade

/** The chat surveys, fetched through the Close API. */
class SurveyService(val surveyApiFacade: SurveyApiFacade) {
    fun getSurvey(uuid: String, onSuccess: (Any?) -> Any?, onFailure: FailureCallback) =
        surveyApiFacade.getSurvey(uuid, onSuccess, onFailure)
}
