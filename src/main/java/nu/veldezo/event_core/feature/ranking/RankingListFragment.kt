/*
 * The fragment draws the race chips and the ranking from RankingViewModel's races, selectedRace,
 * ranking and loading streams. Chip taps go through onRaceSelected. So does the first arrival of
 * races while no race is selected, which picks the race that was viewed last. Pull to refresh and
 * any result from the filter screen reload the selected race by launching a SelectRaceJob in the
 * view model's scope. Search works only once a race is selected and passes its id on to
 * SearchRankingFragment.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.participants.RaceListAdapter
import app.handlers.ActionDispatcher
import app.prefs.Preferences
import app.ui.ScrollToTopListener
import app.ui5.RaceListItem
import base.BaseFragment
import event.ranking.RankingViewModel
import kotlinx.coroutines.launch
import navigation.ParticipantNavigation
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentRankingListBinding
import nu.veldezo.event_core.util.viewBinding
import ranking.SelectRaceJob
import androidx.fragment.app.setFragmentResultListener
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

/** The ranking (results list) of one of the event's races; the race is chosen from chips above it. */
class RankingListFragment : BaseFragment(R.layout.fragment_ranking_list) {
    val binding by viewBinding(FragmentRankingListBinding::bind)
    val viewModel: RankingViewModel by viewModels()
    val navController by lazyNavController()
    /**
     * The adapters are fields, so they are created with the fragment and outlive its view; a chip
     * tap selects that chip's race by id.
     */
    val racesAdapter = RaceListAdapter { race -> onRaceSelected(race.id) }
    /**
     * A row tap opens the participant by id; the controller is looked up lazily, on the first tap.
     */
    val rankingAdapter = RankingAdapter { participant -> ParticipantNavigation.openParticipant(navController, participant.id) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { navController.navigateUp() }
        binding.searchButton.setOnClickListener {
            // Without a selected race the search button does nothing.
            val raceId = viewModel.selectedRace.value ?: return@setOnClickListener
            navController.navigate(R.id.searchRankingFragment, bundleOf(SearchRankingFragment.ARG_RACE_ID to raceId))
        }
        binding.filterButton.setOnClickListener { navController.navigate(R.id.rankingFilterFragment) }
        // The result's bundle is ignored: any result from the filter screen just reloads the
        // selected race, and nothing happens if no race is selected.
        setFragmentResultListener(RankingFilterFragment.REQUEST_KEY) { _, _ ->
            viewModel.selectedRace.value?.let { viewModel.viewModelScope.launch(block = SelectRaceJob(viewModel, it, null)) }
        }
        binding.races.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.races.adapter = racesAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = rankingAdapter
        binding.recyclerView.setOnScrollChangeListener(ScrollToTopListener(this, 4))
        binding.scrollToTopButton.setOnClickListener { binding.recyclerView.smoothScrollToPosition(0) }
        // With no selected race no job would end the spinner, so it is turned off here; otherwise
        // the loading observer turns it off.
        binding.swipeRefresh.setOnRefreshListener {
            val raceId = viewModel.selectedRace.value
            if (raceId != null) viewModel.viewModelScope.launch(block = SelectRaceJob(viewModel, raceId, null))
            else binding.swipeRefresh.isRefreshing = false
        }

        viewModel.races.observe(viewLifecycleOwner) { races ->
            val selected = viewModel.selectedRace.value
            // A chip shows as selected when its id equals selectedRace, and the list is rebuilt
            // here and again on each change of selection, so the chips are right whichever stream
            // changes first.
            racesAdapter.submitList(races.map { RaceListItem(it, it.id == selected) })
            // The race viewed last, else the first one.
            if (selected == null && races.isNotEmpty()) {
                // The default is -1 when no race was stored; e.g. stored 9 with races 5 and 7
                // finds no match, and race 5 is selected.
                val last = Preferences.defaultPreferences.getLong("last_viewed_ranking_race", -1L)
                onRaceSelected(races.firstOrNull { it.id == last }?.id ?: races.first().id)
            }
        }
        viewModel.selectedRace.observe(viewLifecycleOwner) { selected ->
            racesAdapter.submitList(viewModel.races.value.orEmpty().map { RaceListItem(it, it.id == selected) })
        }
        viewModel.ranking.observe(viewLifecycleOwner) { participants ->
            rankingAdapter.submitList(participants)
            binding.emptyState.isVisible = participants.isEmpty()
        }
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
    }

    /**
     * Shows the ranking of race [raceId] (ActionDispatcher 17): it is kept as the race viewed last
     * and the ranking filters are reset.
     */
    fun onRaceSelected(raceId: Long) {
        ActionDispatcher(17, this).invoke(null, bundleOf("key_selected_race" to raceId))
    }
}
