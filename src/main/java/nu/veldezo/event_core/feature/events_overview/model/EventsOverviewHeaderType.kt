/*
 * Fixed header kinds, each with a title string resource and an arrow flag; SPORTS is the only one
 * without an arrow.
 */
package nu.veldezo.event_core.feature.events_overview.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class EventsOverviewHeaderType(
    @StringRes val titleRes: Int,
    val showArrow: Boolean
) {
    SPORTS(R.string.select_sport, false),
    TODAY(R.string.events_overview_today, true),
    UPCOMING(R.string.events_overview_upcoming, true),
    FINISHED(R.string.events_overview_finished, true);
}
