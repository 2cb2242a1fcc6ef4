/*
 * Hosts the compare-to-category Compose screen inside a fragment. The category view model belongs
 * to this fragment only. CompareSharedViewModel is scoped to the activity, so its state is shared
 * with other fragments there and outlives this fragment.
 */
package nu.veldezo.event_core.feature.plus.compare.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import category.CompareToCategoryFragmentArgs
import categorycompare.CompareToCategoryViewModel
import compare.CompareSharedViewModel
import delegates.FragmentDelegates

class CompareToCategoryFragment : Hilt_CompareToCategoryFragment() {

    private val categoryViewModel: CompareToCategoryViewModel by viewModels()

    private val compareViewModel: CompareSharedViewModel by activityViewModels()
    private val fragmentLazy = FragmentDelegates.lazyFor(this)
    private val args: CompareToCategoryFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, which matches the
        // fragment's view lifetime.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CompareToCategoryScreen(
                categoryViewModel = categoryViewModel,
                compareViewModel = compareViewModel
            )
        }
    }
}
