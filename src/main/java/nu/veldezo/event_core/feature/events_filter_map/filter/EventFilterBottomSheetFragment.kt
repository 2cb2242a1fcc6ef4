package nu.veldezo.event_core.feature.events_filter_map.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.eventfilter.EventFilterListViewModel
import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding

/** The events filter: the sports to show; applying saves them as the event filter. */
class EventFilterBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_event_filter_bottom_sheet) {

    val viewModel: EventFilterListViewModel by viewModels()

    val adapter = EventFilterAdapter { viewModel.toggleSport(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentEventFilterBottomSheetBinding.bind(view)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.filter.observe(viewLifecycleOwner) { adapter.show(it) }
        binding.apply.setOnClickListener {
            viewModel.saveFilter()
            dismiss()
        }
    }
}
