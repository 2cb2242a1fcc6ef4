/*
 * Lists the races from RaceSelectionViewModel in a bottom sheet. On a tap it posts the race id as
 * a fragment result and closes.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.participants.RaceListAdapter
import base.BaseBottomSheetFragment
import nu.veldezo.event_core.R
import races.RaceSelectionViewModel

/** The live map's race choice: the event's races, the shown one marked; a tapped race goes back to the map ("request_selected_race"). */
class RaceDetailBottomSheetFragment : BaseBottomSheetFragment(R.layout.fragment_race_detail_bottom_sheet) {
    private val viewModel: RaceSelectionViewModel by viewModels()

    /**
     * The result is set before dismiss, so a listener registered for "request_selected_race"
     * receives raceId as the sheet goes away.
     */
    private val adapter = RaceListAdapter { race ->
        setFragmentResult("request_selected_race", bundleOf("raceId" to race.id))
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Observed with the view lifecycle so updates stop once the sheet's view is destroyed.
        viewModel.races.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
