package tracking

/** A running GPS session: the participant tracked live and the race. */
typealias TrackingSession = app.repository.GpsLiveTrackingRepository.LiveTracking
