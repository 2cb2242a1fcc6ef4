package app.settings

/** The part of the Facebook SDK's fetched app settings the analytics filter reads. */
class AppSettings(val rawDeprecatedEvents: String?)
