/*
 * The race id is read from the arguments under ARG_RACE_ID. Each edit of the search field trims
 * the text and, if anything is left, asks SearchRankingViewModel to search that race for it. The
 * view model's results go into a ParticipantsAdapter. Tapping a result that is a Participant opens
 * that participant by id, and a tap on any other kind of item does nothing.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.participants.ParticipantsAdapter
import app.ui.ScrollToTopListener
import base.BaseFragment
import event.ranking.SearchRankingViewModel
import navigation.ParticipantNavigation
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentSearchRankingBinding
import nu.veldezo.event_core.util.viewBinding

/** Searches a name or bib in the ranking of the race given as [ARG_RACE_ID]. */
class SearchRankingFragment : BaseFragment(R.layout.fragment_search_ranking) {
    val binding by viewBinding(FragmentSearchRankingBinding::bind)
    val viewModel: SearchRankingViewModel by viewModels()
    val navController by lazyNavController()
    val resultsAdapter = ParticipantsAdapter(this) { item ->
        if (item is Participant) ParticipantNavigation.openParticipant(navController, item.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and getLong returns 0 when the
        // key is missing.
        val raceId = requireArguments().getLong(ARG_RACE_ID)
        binding.backButton.setOnClickListener { navController.navigateUp() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = resultsAdapter
        binding.recyclerView.setOnScrollChangeListener(ScrollToTopListener(this, 5))
        binding.scrollToTopButton.setOnClickListener { binding.recyclerView.smoothScrollToPosition(0) }
        binding.searchInput.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty().trim()
            // A query that is blank after trimming, such as "   ", starts no search, so clearing
            // the field keeps the last results on screen; "  ab " searches "ab".
            if (query.isNotEmpty()) viewModel.search(raceId, query)
        }
        viewModel.results.observe(viewLifecycleOwner) { resultsAdapter.submitItems(it, false) }
    }

    companion object {
        /**
         * The argument key RankingListFragment uses to pass the selected race's id.
         */
        const val ARG_RACE_ID = "raceId"
    }
}
