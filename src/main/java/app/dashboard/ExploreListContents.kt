package app.dashboard

/** The Explore list's item content: forecast days (kind 0) or weather alerts (other kinds). */
typealias ItemContentFunction = ForecastItemComposable

/** The Explore list's placeholder rows while it is empty. */
typealias PlaceholderContentFunction = ListItemComposable

/** The explore screen's forecast row: one item a day (DispatchFunction kind 0); a tap opens the day's forecast. */
typealias ExploreListContent = DispatchFunction
