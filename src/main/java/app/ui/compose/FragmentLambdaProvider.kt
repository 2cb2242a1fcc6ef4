/*
 * Works as a no-argument function that returns one thing from the bottom-sheet fragment, picked by
 * the index given at construction.
 */
package app.ui.compose

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class FragmentLambdaProvider(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        // Indices 0–2 read the host activity. Index 3 reads the fragment's arguments and throws if
        // they are null. Any other index returns the fragment.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else -> fragment
        }
    }
}
