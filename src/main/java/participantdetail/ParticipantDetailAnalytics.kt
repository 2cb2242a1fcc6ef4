/*
 * Turns the participant detail sheet's actions into events sent through one AnalyticsSender. The
 * view and follow events carry the participant id, and any other event passes through unchanged.
 */
package participantdetail

import analytics.AnalyticsEvent
import analytics.AnalyticsSender
import analytics.AnalyticsSpeedParams

/** What the participant detail sheet reports to analytics. */
class ParticipantDetailAnalytics(private val sender: AnalyticsSender) {
    fun trackParticipantDetailView(participantId: Long) =
        sender.track(AnalyticsEvent("participant_detail_view", participantParams(participantId)))

    fun trackParticipantDetailClickFollow(participantId: Long) =
        sender.track(AnalyticsEvent("participant_detail_click_follow", participantParams(participantId)))

    fun trackEvent(event: AnalyticsEvent) = sender.track(event)

    /**
     * The id becomes text under the key participant_id, so 42 is sent as "42".
     */
    private fun participantParams(participantId: Long) = AnalyticsSpeedParams(mapOf("participant_id" to participantId.toString()))
}
