package tracking

/** The live map's view model: the map's part of the graph's participant-detail view model (races, followed participants, points, weather). */
typealias TrackingMapViewModel = app.event3.ParticipantDetailViewModel
