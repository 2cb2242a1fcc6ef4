/*
 * The kinds of item shown above an event's timeline: a styled button with an optional icon and
 * action, a counter with its time, or a titled block of statistics.
 */
package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

sealed class TimelineHeaderComponent {
    data class Button(
        val buttonText: String,
        val buttonColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val textColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val buttonIcon: Icon? = null,
        val buttonIconTint: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val action: String? = null
    ) : TimelineHeaderComponent()

    data class Counter(val value: String, val time: ZonedDateTime) : TimelineHeaderComponent()

    data class Statistics(val title: String?, val statistics: List<Statistic> = emptyList()) : TimelineHeaderComponent()

    /**
     * Statistic does not extend TimelineHeaderComponent; it is only a label and value pair held
     * inside Statistics.
     */
    data class Statistic(val label: String, val value: String)
}
