package selfie

import analytics.AnalyticsEvent
import analytics.AnalyticsSender

/** The analytics a screen's view model reports its clicks and views to. */
class TemplateService(val tracker: AnalyticsSender) {
    fun track(name: String) = tracker.track(AnalyticsEvent(name))
}
