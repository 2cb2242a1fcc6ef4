package nu.veldezo.event_core.feature.profile.setup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the current setup step for the one before it. */
internal fun Fragment.navigateBack() = findNavController().navigateUp()
