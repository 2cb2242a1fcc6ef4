/*
 * Runs a live event search: each edit of the query field is written to eventSearchQuery on the
 * fragment-scoped EventListViewModel, and its searchEvents results fill the list. A tapped result
 * is selected by returnedId on the activity-scoped StartupViewModel, and this view clears any
 * non-null selection it sees there. The field takes focus and the keyboard on entry, and loses
 * focus whenever the results scroll.
 */
package nu.veldezo.event_core.feature.events_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import event.filter.EventsAdapter
import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import app.ui.EventListViewModel
import app.main.StartupViewModel
import app.ui.clear
import util.analytics

@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment() {

    private val binding by c.X(this, FragmentSearchEventsBinding::bind) { requireView() }
    val searchViewModel: EventListViewModel by viewModels()
    val eventViewModel: StartupViewModel by activityViewModels()
    private val analytics by analytics()

    var searchAdapter: EventsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.clear.setOnClickListener {
            binding.query.text.clear()
            // The model's query is set to empty here as well, not left to the text change alone.
            searchViewModel.eventSearchQuery.value = ""
        }

        val query = binding.query
        g_2.w(query) { text ->
            searchViewModel.eventSearchQuery.value = text.toString()
        }
        query.requestFocus()

        // Open the keyboard for the search field right away
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        binding.swipeRefresh.setOnRefreshListener {
            searchViewModel.refresh()
        }

        // A new adapter is made each time the view is created; a click selects the event on the
        // shared activity model.
        searchAdapter = EventsAdapter(
            showStatusIcon = true,
            onEventClick = {
                eventViewModel.selectEvent(it.returnedId)
            },
            onLoadNext = { _ ->

            },
            onRetry = {
            }
        )

        binding.results.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.query.clearFocus()
        }

        binding.results.adapter = searchAdapter

        eventViewModel.eventSelected.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                eventViewModel.clear()
            }
        }

        searchViewModel.searchEvents.observe(viewLifecycleOwner) { searchResults ->
            if (searchViewModel.eventSearchQuery.value?.isEmpty() == true || searchResults == null) {
                searchAdapter?.submitList(emptyList())
            } else {
                searchAdapter?.submitList(searchResults)
            }
        }

        searchViewModel.pagesView.observe(viewLifecycleOwner) {
            // Any emission ends the refresh spinner; its value is not read.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
