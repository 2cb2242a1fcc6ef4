package entity

import java.util.Date

/** A calendar event the chat offers to copy; [time] mirrors [date] in milliseconds. */
data class Link(
    val id: Long,
    val title: String? = null,
    val url: String? = null,
    val date: Date
) {
    var time: Long = date.time
}
