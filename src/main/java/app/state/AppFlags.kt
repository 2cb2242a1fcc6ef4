package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide switches set by the remote configuration; null until it has been read. */
object AppFlags {
    /** Whether the event home shows its timeline (read as off while null). */
    val timelineEnabled = MutableStateFlow<Boolean?>(null)
}
