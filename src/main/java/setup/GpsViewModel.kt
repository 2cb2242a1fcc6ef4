package setup

/** The GPS step's view model: its state follows location services and the location permission. */
typealias GpsViewModel = app.viewmodel2.GpsSetupViewModel
