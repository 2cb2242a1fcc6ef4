package app.chat

import com.garnoro.close.api.facade.TimetableApiFacade

/** The timetables posted in chats, fetched through the Close API. */
class TimetableService(val timetableApiFacade: TimetableApiFacade) {
    fun getTimetable(uuid: String, onSuccess: (Any?) -> Any?, onFailure: FailureCallback) =
        timetableApiFacade.getTimetable(uuid, onSuccess, onFailure)
}
