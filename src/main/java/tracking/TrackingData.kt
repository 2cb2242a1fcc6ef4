package tracking

/** What the live map draws its moving participants from: the selected race's live passings, route and timing loops. */
typealias TrackingData = app.event3.RaceData
