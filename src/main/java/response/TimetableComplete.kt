package response

/** A chat timetable with its entries, as the server sends it. */
class TimetableComplete(val uuid: String, val entries: List<Any?>)
