/*
 * Hosts the Tracx Plus subscription screen built with Compose. The content lambda receives this
 * fragment and can reach the injected SubscriptionManager, a fragment-scoped
 * TracxPlusSubscribeViewModel and a navigation controller that is resolved lazily.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composeui.HolderComposeView as ComposeView
import androidx.fragment.app.viewModels
import billing.SubscriptionManager
import app.click.ComposeContentLambda
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.ui.platform.ViewCompositionStrategy
import navigation.lazyNavController
import subscribe.TracxPlusSubscribeViewModel

@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {

    /**
     * Hilt injects this when the fragment attaches, before onCreateView builds the content.
     */
    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    val viewModel: TracxPlusSubscribeViewModel by viewModels()
    val navController by lazyNavController()

    /**
     * The main composable screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed only when the fragment's view lifecycle ends, so it
            // follows the lifetime of the fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContentLambda(15, this@TracxPlusSubscribeFragment) }
        }
}
