package app.event3

/** The GPS sheet's progress indicator, shown while a tracking request runs. */
fun GpsTrackingViewModel.showProgress() = startLoading()

fun GpsTrackingViewModel.hideProgress() = stopLoading()
