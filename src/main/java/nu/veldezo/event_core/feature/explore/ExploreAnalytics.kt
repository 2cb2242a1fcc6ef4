package nu.veldezo.event_core.feature.explore

import analytics.AnalyticsEvent
import selfie.TemplateService

/** Reports a screen event through the view model's analytics. */
fun TemplateService.track(event: AnalyticsEvent) = tracker.track(event)
