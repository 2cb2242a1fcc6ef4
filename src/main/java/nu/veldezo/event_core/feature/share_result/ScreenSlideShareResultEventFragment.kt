/*
 * Renders the shared event page in Compose from four LiveData of the activity-scoped
 * EventViewModel. It also takes overlay colour results sent through the activity's fragment
 * manager and stores them in the shared overlayColor.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.event.EventViewModel
import app.shareresult.ShareEventPage as ShareEventLayout

class ScreenSlideShareResultEventFragment : Fragment() {
    internal val viewModel: EventViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the view leaves the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // With no initial value, each state is null until its LiveData emits, so the layout
            // first receives nulls.
            val participant by viewModel.participantLiveData.observeAsState()
            val event by viewModel.eventLiveData.observeAsState()
            val result by viewModel.latestResultLiveData.observeAsState()
            val recommendedCategory by viewModel.recommendedCategoryLiveData.observeAsState()
            ShareEventLayout(
                participant = participant,
                event = event,
                result = result,
                recommendedCategory = recommendedCategory,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Bound to the view lifecycle and keyed by shareEventOverlay. The fragment manager holds
        // one listener per key, so a later registration with the same key replaces this one.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "shareEventOverlay",
            viewLifecycleOwner,
        ) { _, bundle ->
            if (bundle.containsKey(ARG_OVERLAY_COLOR)) {
                // Only bundles carrying the colour key update the value.
                viewModel.overlayColor.postValue(bundle.get(ARG_OVERLAY_COLOR) as OverlayColor)
            }
        }
    }
}
