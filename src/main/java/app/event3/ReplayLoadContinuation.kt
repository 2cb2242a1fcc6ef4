/*
 * Loads the given request on the primary tracker while progress is shown.
 */
package app.event3

internal suspend fun ReplayLoadContinuation(
    viewModel: GpsTrackingViewModel,
    request: TrackingRequest
) {
    viewModel.showProgress()
    viewModel.primaryTracker.load(request)
    viewModel.hideProgress()
}
