package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import javax.inject.Inject

class TimetableApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** Timetables (their entries as text) by the uuid of the message that carries them, as the Close backend keeps them. */
    val timetables = HashMap<String, List<String>>()

    fun getTimetable(uuid: String, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        val timetable = synchronized(timetables) { timetables[uuid] }
        if (timetable != null) onSuccess(timetable) else onFailure(NoSuchElementException("timetable $uuid"))
    }
}
