package survey

import content.SurveyDetail

/** A chat survey with its questions, as sent in a survey message. */
data class SurveyFull(val uuid: String, val title: String? = null, val questions: List<String> = emptyList(),
    val details: List<SurveyDetail> = emptyList(),
)
