/*
 * Shows a paged list of events under a horizontal row of quick-filter presets, both fed by one
 * EventFilterViewModel. Presets go to onFiltersChanged, and each emission of events arrives
 * through presetsLiveData and clears the refreshing state. The events adapter asks the view model
 * for the next page, and a pull on the swipe layout is routed to MultiListener. The first page is
 * requested only on a fresh start.
 */
package nu.veldezo.event_core.feature.events_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.MultiListener
import app.weather.DispatchAction
import base.BaseFragment
import event.filter.EventFilterViewModel
import event.filter.EventsAdapter
import event.filter.EventsListBindingFunction
import event.filter.PresetsAdapter
import event.filter.loadFirstPage
import event.filter.onEventClick
import event.filter.onEventsChanged
import event.filter.onFiltersChanged
import event.filter.onPresetClick
import event.filter.onRefreshingChanged
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.util.viewBinding

/** The events of the current filter, page by page, with the quick filters (one per sport) above them. */
class EventsListFragment : BaseFragment(R.layout.fragment_events_list) {
    val binding by viewBinding(EventsListBindingFunction)
    val viewModel: EventFilterViewModel by viewModels()
    /**
     * This is an alias, not a second instance: both names return the same fragment-scoped view
     * model.
     */
    val filterViewModel: EventFilterViewModel get() = viewModel
    val navController by lazyNavController()
    val adapter = PresetsAdapter { onPresetClick(it) }
    @Suppress("UNCHECKED_CAST")
    val eventsAdapter = EventsAdapter(true, { onEventClick(it) }, { viewModel.loadNextPage() }, DispatchAction(20, this) as () -> Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.presets.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.presets.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = eventsAdapter
        // A pull reloads the first page (MultiListener's onRefresh, which reads no kind).
        binding.swipeRefresh.setOnRefreshListener(MultiListener(0, this))

        viewModel.presets.observe(viewLifecycleOwner) { onFiltersChanged(it) }
        // Null entries are dropped before the list is passed on. The refreshing flag is cleared on
        // every emission, so a pull-to-refresh spinner stops whatever the result is.
        viewModel.presetsLiveData.observe(viewLifecycleOwner) {
            onRefreshingChanged(false)
            onEventsChanged(it.filterNotNull())
        }
        // savedInstanceState is null only on first creation. After recreation the view model still
        // holds its pages, so no second first-page request is made.
        if (savedInstanceState == null) filterViewModel.loadFirstPage()
    }
}
