/*
 * Hosts a compare-to-Tracx screen built with Compose. The content lambda receives this fragment
 * and can reach the fragment-scoped CompareToTracxViewModel, an EventViewModel shared at activity
 * scope, the navigation arguments and a navigation controller that is resolved lazily.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composeui.HolderComposeView as ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import compare.CompareToTracxFragmentArgs
import app.click.ComposeContentLambda
import dagger.hilt.android.AndroidEntryPoint
import app.event2.EventViewModel
import androidx.compose.ui.platform.ViewCompositionStrategy
import navigation.lazyNavController
import tracx.CompareToTracxViewModel

@AndroidEntryPoint
class CompareToTracxFragment : Hilt_CompareToTracxFragment() {

    val viewModel: CompareToTracxViewModel by viewModels()
    val eventViewModel: EventViewModel by activityViewModels()
    val navController by lazyNavController()
    /**
     * navArgs parses the fragment's arguments bundle on first access and throws if the fragment
     * has no arguments.
     */
    val args: CompareToTracxFragmentArgs by navArgs()

    /**
     * The main composable screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window, so it lives exactly as long as the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContentLambda(14, this@CompareToTracxFragment) }
        }
}
