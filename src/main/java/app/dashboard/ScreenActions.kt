package app.dashboard

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.compare.FavouriteState
import app.compare.ResultSummary
import app.ranking.ReplayUiStateHolder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The explore screen's ViewModel. */
fun ExploreFragment.getDashboardViewModel(): DashboardViewModel = viewModel

/** Hides the live map's current-weather card. */
fun TrackingMapFragment.onDismiss() {
    view?.findViewById<View>(R.id.f_map_sport_participant_search)?.visibility = View.GONE
}

/** Leaves the compare-to-my-favourites screen. */
fun CompareToMyFavouritesFragment.close() {
    NavHostFragment.findNavController(this).navigateUp()
}

/** The screen's ViewModel, as the fragment's composition finds it. */
internal val CompareToMyFavouritesFragment.sharedViewModel: Lazy<ResultSummary>
    get() = lazy { ViewModelProvider(this)[ResultSummary::class.java] }

/** The user's own participant in the screen's ranking. */
internal val CompareToMyFavouritesFragment.favouritesViewModel: Lazy<FavouriteState>
    get() = lazy { FavouriteState(sharedViewModel.value.ownParticipant.value?.id ?: -1) }

/** The replay state the fragment shares with its activity, which holds the participants' colours. */
internal val CompareToMyFavouritesFragment.replayViewModel: Lazy<ReplayUiStateHolder>
    get() = lazy { ViewModelProvider(requireActivity())[ReplayUiStateHolder::class.java] }

/** The replay's colours. */
internal val ReplayUiStateHolder.theme: ReplayUiStateHolder.ReplayConfig get() = replayConfig

/** The event's colour. */
internal val ReplayUiStateHolder.ReplayConfig.color: Int get() = styleId

/** Each participant's colour by participant id. */
internal val ReplayUiStateHolder.ReplayConfig.colors: LinkedHashMap<Long, Int> get() = itemsById
