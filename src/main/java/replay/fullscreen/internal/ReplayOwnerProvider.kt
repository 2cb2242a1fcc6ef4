/*
 * Supplies objects the fragment needs on demand, chosen by kind: the activity's view model store,
 * creation extras or factory, a back stack entry, or the fragment itself for any other kind.
 */
package replay.fullscreen.internal

import app.dispatch.DeepLinkNavigator
import functions.FinishCallback
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class ReplayOwnerProvider(
    val fragment: RaceReplayFullScreenFragment,
    val kind: Int,
    ) : FinishCallback {
    override fun invoke(): Any {
    val b = fragment
    return when (kind) {
        0 -> b.requireActivity().viewModelStore
        1 -> b.requireActivity().defaultViewModelCreationExtras
        2 -> b.requireActivity().defaultViewModelProviderFactory
        // Looks up a fixed destination on the fragment's nav controller back stack; the call fails
        // if that entry is absent.
        3 -> DeepLinkNavigator.findNavController(b).getBackStackEntry(2131363091)
        else -> b
    }
}
}
