package profile.edit

import analytics.AnalyticsEvent
import analytics.AnalyticsSender
import selfie.TemplateService
import settings.RoleSelectionTracker

/** A screen's analytics helper (one merged class; [variant] says which screen's): reports to its sender. */
class ModuleAccessor(sender: AnalyticsSender, val variant: Int) : RoleSelectionTracker(sender, variant), TemplateService {
    override val tracker: AnalyticsSender get() = sender

    fun logViewEvent(name: String) = sender.track(AnalyticsEvent(name))
}
