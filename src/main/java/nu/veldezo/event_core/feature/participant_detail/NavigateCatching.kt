package nu.veldezo.event_core.feature.participant_detail

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates from this fragment; a destination the graph can't reach from here (e.g. after a double tap) is ignored. */
internal fun Fragment.navigateCatching(directions: NavDirections) {
    try {
        findNavController().navigate(directions)
    } catch (e: IllegalArgumentException) {
        android.util.Log.w("Navigation", "cannot navigate to ${directions.actionId}", e)
    }
}
