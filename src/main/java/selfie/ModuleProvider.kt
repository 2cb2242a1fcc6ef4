package selfie

import analytics.AnalyticsSender
import app.analytics.AnalyticsHelper

/** A screen's analytics helper (one merged class; [variant] says which screen's): reports to [tracker]. */
class ModuleProvider(override val tracker: AnalyticsSender, val variant: Int) : AnalyticsHelper(tracker), TemplateService
