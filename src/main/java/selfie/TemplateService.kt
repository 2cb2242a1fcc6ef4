package selfie

import analytics.AnalyticsSender

/** The analytics a screen's view model reports its clicks and views to. */
interface TemplateService {
    val tracker: AnalyticsSender
}
