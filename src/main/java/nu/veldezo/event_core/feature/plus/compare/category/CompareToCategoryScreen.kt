package nu.veldezo.event_core.feature.plus.compare.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.theme.ThemedContent
import categorycompare.CompareToCategoryViewModel
import compare.CompareSharedViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareScreen

/** The user's participant against its race category. */
@Composable
fun CompareToCategoryScreen(categoryViewModel: CompareToCategoryViewModel, compareViewModel: CompareSharedViewModel) {
    val participant by compareViewModel.participant.collectAsState()
    LaunchedEffect(participant) { categoryViewModel.compare(participant) }
    val state by categoryViewModel.uiState.collectAsState()
    ThemedContent(false) { CompareScreen(stringResource(R.string.plus_compare_category), state) }
}
