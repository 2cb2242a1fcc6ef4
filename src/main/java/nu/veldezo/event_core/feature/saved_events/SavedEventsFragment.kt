/*
 * Shows the saved filter as one line of text: the query first, then the sport names, joined with
 * commas, or the "none" string when nothing is left. The search button goes through ClickHandler.
 * The filter and map buttons navigate to the filter bottom sheet and to the filter map, reading
 * the nav controller through navigatorLazy only when clicked.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.eventfilter.EventFilterListViewModel
import app.eventfilter.EventsFilterMapArgs
import app.participant.ClickHandler
import base.BaseFragment
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding

/** The user's saved event filter, with the ways on to the events: search and the filter map. */
class SavedEventsFragment : BaseFragment(R.layout.fragment_saved_events) {

    val navigatorLazy = lazyNavController()

    val viewModel: EventFilterListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSavedEventsBinding.bind(view)
        // Example: query "trail" with two sports RUN and SWIM gives "trail, RUN, SWIM". A null
        // filter gives an empty list and therefore the none text.
        viewModel.savedFilter.observe(viewLifecycleOwner) { filter ->
            val parts = listOfNotNull(filter?.query) + filter?.sports.orEmpty().map { it.name }
            binding.savedFilter.text = parts.joinToString(", ").ifEmpty { getString(R.string.shop8_saved_events_none) }
        }
        binding.search.setOnClickListener(ClickHandler(2, this))
        binding.filter.setOnClickListener { navigatorLazy.value.navigate(R.id.eventFilterBottomSheetFragment) }
        binding.map.setOnClickListener { navigatorLazy.value.navigate(EventsFilterMapArgs()) }
    }
}
