/*
 * Turns a chosen profile role into a click analytics event and sends it through the sender given
 * at construction.
 */
package settings

import analytics.AnalyticsSender
import analytics.AnalyticsSpeedParams
import nu.veldezo.event_core.data.model.ProfileRole
import analytics.AnalyticsEvent

// Every variant keeps the given sender; the variant does not change the behaviour.
open class RoleSelectionTracker(@JvmField val sender: AnalyticsSender, variant: Int) {
    fun trackRoleSelection(selectedRole: ProfileRole) {
        val EVENT_ROLE_SELECTION_CLICK_ROLE_PARTICIPANT = "role_selection_click_role_participant"
        val EVENT_ROLE_SELECTION_CLICK_ROLE_SUPPORTER = "role_selection_click_role_supporter"
        val EVENT_ROLE_SELECTION_CLICK_ROLE_ORGANIZER = "role_selection_click_role_organizer"
        // The when is an exhaustive expression over the roles, so a new ProfileRole value stops
        // this compiling until it gets its own event.
        val event = when (selectedRole) {
            // Each event gets a freshly constructed AnalyticsSpeedParams, so no parameters are
            // shared between sends.
            ProfileRole.PARTICIPANT -> AnalyticsEvent(EVENT_ROLE_SELECTION_CLICK_ROLE_PARTICIPANT, AnalyticsSpeedParams())
            ProfileRole.SUPPORTER -> AnalyticsEvent(EVENT_ROLE_SELECTION_CLICK_ROLE_SUPPORTER, AnalyticsSpeedParams())
            ProfileRole.VOLUNTEER -> AnalyticsEvent(EVENT_ROLE_SELECTION_CLICK_ROLE_ORGANIZER, AnalyticsSpeedParams())
        }
        sender.send(event)
    }

    /** Where this screen's analytics events go. */
    open val tracker: AnalyticsSender get() = sender
}
