package app.dashboard

/** The Explore list's item content: forecast days (kind 0) or weather alerts (other kinds). */
typealias ItemContentFunction = ForecastItemComposable

/** The Explore list's placeholder rows while it is empty. */
typealias PlaceholderContentFunction = ListItemComposable
