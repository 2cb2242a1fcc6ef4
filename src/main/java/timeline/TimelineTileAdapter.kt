package timeline

/** The timeline's tiles (followed participants, the profile card), as the event home lists them. */
typealias TimelineTileAdapter = app.event2.TimelineAdapter
