/*
 * Extension functions on EventsListFragment that push view-model data into views and route user
 * actions. onEventsChanged adds the load marker only when the view model's filter has a next-page
 * url, so a null filter or url means no marker. onEventClick records an analytics event with the
 * id as text, then navigates to the event overview.
 */
package event.filter

import analytics.AnalyticsEvent
import navigation.navigateTo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import analytics.AnalyticsSpeedParams

fun EventsListFragment.onRefreshingChanged(loading: Boolean) {
    binding.swipeRefresh.isRefreshing = loading
}

fun EventsListFragment.onFiltersChanged(filters: List<Any>) {
    adapter.q(filters)
}

fun EventsListFragment.onEventsChanged(events: List<Any>) {
    val pagination = viewModel.filter
    eventsAdapter.submitEvents(events, pagination?.nextPage?.url != null)
}

fun EventsListFragment.onEventClick(event: Event) {
    val analytics = viewModel.analytics
    val eventId = event.id
    analytics.tracker.track(
        AnalyticsEvent("event_overview_click_event", AnalyticsSpeedParams(mapOf("event_id" to eventId.toString())))
    )
    navigateTo(navController, ActionEventsListToEventOverview(eventId))
}

fun EventsListFragment.onPresetClick(preset: EventFilterPreset) {
    viewModel.selectPreset(preset)
}
