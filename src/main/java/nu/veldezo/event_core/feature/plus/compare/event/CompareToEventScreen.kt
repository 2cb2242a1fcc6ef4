package nu.veldezo.event_core.feature.plus.compare.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import app.theme.ThemedContent
import eventcompare.CompareToEventViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareScreen

/** The user against the finishers of its event. */
@Composable
fun CompareToEventScreen(fragment: CompareToEventFragment) {
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[CompareToEventViewModel::class.java] }
    val state by viewModel.uiState.collectAsState()
    ThemedContent(false) { CompareScreen(stringResource(R.string.plus_compare_event), state) }
}
