package nu.veldezo.event_core.feature.profile.setup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the current setup step for the one before it: a page of the setup wizard's pager for the page before it. */
internal fun Fragment.navigateBack() {
    val wizard = parentFragment as? ProfileSetupFragment
    if (wizard != null) wizard.setupViewModel.previousPage() else findNavController().navigateUp()
}
