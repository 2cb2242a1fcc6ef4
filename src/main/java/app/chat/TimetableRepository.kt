package app.chat

import response.TimetableComplete
import java.util.concurrent.ConcurrentHashMap

/** The timetables of chats, through the chat SDK's timetable service; [timetables] those fetched, by uuid. */
class TimetableRepository(val timetableService: TimetableService) {
    val timetables: MutableMap<String, TimetableComplete> = ConcurrentHashMap()
}
