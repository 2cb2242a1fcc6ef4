package config

/** The app's fixed build configuration, as the backend calls name it. */
class ConfigBridge {
    /** The app identifier the push backend keeps tokens under. */
    val appName: String = "nu.veldezo.event_core"
}
