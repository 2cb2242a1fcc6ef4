package model

import content.SurveyDetail

/** A chat survey with its details. */
class SurveyFull(val uuid: String, val details: List<SurveyDetail>)
