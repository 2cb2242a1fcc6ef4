/*
 * Logs the GPS stop click to analytics, then stops the given tracking session on the tertiary
 * tracker while the view model shows progress.
 */
package app.event3

import analytics.AnalyticsEvent
import analytics.AnalyticsSpeedParams as EventProperties
import tracking.TrackingSession

internal suspend fun GpsStopContinuation(
    viewModel: GpsTrackingViewModel,
    session: TrackingSession
) {
    val eventRouter = viewModel.eventRouter
    eventRouter.tracker.track(AnalyticsEvent("live_tracking_click_gps_stop", EventProperties()))
    viewModel.showProgress()
    viewModel.tertiaryTracker.stop(session)
    viewModel.hideProgress()
}
