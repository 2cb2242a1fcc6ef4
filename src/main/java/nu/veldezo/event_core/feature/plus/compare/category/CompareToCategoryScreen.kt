package nu.veldezo.event_core.feature.plus.compare.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.click.ComposeContentLambda
import categorycompare.CompareToCategoryViewModel
import compare.CompareSharedViewModel

/**
 * The user's participant against its race category: the shared participant is compared, and the
 * screen's content is ComposeContentLambda 7 (the comparison of the fragment's view model).
 */
@Composable
fun CompareToCategoryScreen(categoryViewModel: CompareToCategoryViewModel, compareViewModel: CompareSharedViewModel) {
    val participant by compareViewModel.participant.collectAsState()
    LaunchedEffect(participant) { categoryViewModel.compare(participant) }
    ComposeContentLambda(7, LocalView.current.findFragment<CompareToCategoryFragment>()).invoke(C0.q_2.wrap(currentComposer), 0)
}
