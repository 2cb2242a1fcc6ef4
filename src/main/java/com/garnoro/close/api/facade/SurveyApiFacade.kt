package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import jb.SurveyQuestion
import javax.inject.Inject

class SurveyApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** The questions of each survey by the uuid of the message that carries it, as the Close backend keeps them. */
    val surveys = HashMap<String, List<SurveyQuestion>>()

    fun getSurvey(uuid: String, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        val survey = synchronized(surveys) { surveys[uuid] }
        if (survey != null) onSuccess(survey) else onFailure(NoSuchElementException("survey $uuid"))
    }
}
