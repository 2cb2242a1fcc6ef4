/*
 * Syncs the given request on the secondary tracker while progress is shown.
 */
package app.event3

internal suspend fun SettingsSyncContinuation(
    viewModel: GpsTrackingViewModel,
    request: TrackingRequest
) {
    viewModel.showProgress()
    viewModel.secondaryTracker.sync(request)
    viewModel.hideProgress()
}
