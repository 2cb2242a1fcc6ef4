package settings

/** The SDK settings fetched for the app, as far as the SDK start reads them. */
class AppSettings(@JvmField val isFeatureEnabled: Boolean)
