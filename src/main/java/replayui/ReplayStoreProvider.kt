package replayui

import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/**
 * What the race replay screen's ViewModels are kept in: kinds 0 to 2 give the activity's store,
 * creation extras and factory; kind 3 the back-stack entry of the replay graph.
 */
class ReplayStoreProvider<T>(val fragment: RaceReplayFragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = (when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment.findNavController().getBackStackEntry(R.id.race_replay_graph)
    }) as T
}
