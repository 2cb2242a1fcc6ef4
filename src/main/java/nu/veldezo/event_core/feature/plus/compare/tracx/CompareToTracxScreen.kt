package nu.veldezo.event_core.feature.plus.compare.tracx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.theme.ThemedContent
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareScreen

/** The user against the race's Tracx users. */
@Composable
fun CompareToTracxScreen(fragment: CompareToTracxFragment) {
    val state by fragment.viewModel.uiState.collectAsState()
    ThemedContent(false) { CompareScreen(stringResource(R.string.plus_compare_tracx), state) }
}
