package app.ui

import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment

/** The search screen's views under the names its click and list callbacks use. */
class SearchEventsViews(binding: FragmentSearchEventsBinding) {
    val backButton = binding.back
    val searchField = binding.query
    val swipeRefreshLayout = binding.swipeRefresh
    val recyclerView = binding.results
    val scrollToTopButton = binding.scrollToTopButton
}

val SearchEventsFragment.binding8: SearchEventsViews
    get() = SearchEventsViews(FragmentSearchEventsBinding.bind(requireView()))

/** The events listed by the search (each page appended). */
@Suppress("UNCHECKED_CAST")
val EventListViewModel.events: androidx.lifecycle.U_2<List<nu.veldezo.event_core.data.model.Event>>
    get() = pages as androidx.lifecycle.U_2<List<nu.veldezo.event_core.data.model.Event>>

/** The search text. */
val EventListViewModel.query get() = eventSearchQuery
