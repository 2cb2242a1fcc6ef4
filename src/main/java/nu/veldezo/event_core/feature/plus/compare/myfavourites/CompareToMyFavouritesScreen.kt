package nu.veldezo.event_core.feature.plus.compare.myfavourites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import app.theme.ThemedContent
import favourites.CompareToMyFavouritesViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.compare.CompareScreen

/** The user against the participants the user follows. */
@Composable
fun CompareToMyFavouritesScreen(fragment: CompareToMyFavouritesFragment) {
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[CompareToMyFavouritesViewModel::class.java] }
    val state by viewModel.uiState.collectAsState()
    ThemedContent(false) { CompareScreen(stringResource(R.string.plus_compare_favourites), state) }
}
