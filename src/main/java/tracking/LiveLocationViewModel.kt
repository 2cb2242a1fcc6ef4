package tracking

/** The live map's own-position view model: "track me" through the graph's GPS tracking view model. */
typealias LiveLocationViewModel = app.event3.GpsTrackingViewModel
