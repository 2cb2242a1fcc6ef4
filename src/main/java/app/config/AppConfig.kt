package app.config

/** The app-wide current event and its settings; held by AppColors, the one object behind both names. */
typealias AppConfig = nu.veldezo.event_core.util.AppColors
