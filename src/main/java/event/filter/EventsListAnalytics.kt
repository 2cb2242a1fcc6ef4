package event.filter

import analytics.AnalyticsSender

/** The events list's analytics: the events go to [tracker]. */
class EventsListAnalytics(val tracker: AnalyticsSender)
