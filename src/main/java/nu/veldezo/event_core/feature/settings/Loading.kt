package nu.veldezo.event_core.feature.settings

/** A screen's loading progress. */
object Loading {
    enum class State { LOADING, SUCCESS, ERROR }
}
