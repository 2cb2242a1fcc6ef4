package replaygraph

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The x value the replay graph's marker is shown at, null while it is hidden. */
class MarkerController {
    var markedX: Double? by mutableStateOf(null)
}
