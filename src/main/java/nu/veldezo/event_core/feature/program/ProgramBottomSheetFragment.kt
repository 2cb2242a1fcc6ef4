/*
 * Shows the event program in a bottom sheet. The dialog skips its collapsed state, and each view
 * creation logs a program_view analytics event. A ProgramAdapter built once per fragment instance
 * is attached to the recycler view. The view model's uiState is delivered to ProgramCallback index
 * 1, while index 0 is given to the adapter.
 */
package nu.veldezo.event_core.feature.program

import analytics.AnalyticsEvent
import delegates.FragmentDelegates
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import analytics.AnalyticsSpeedParams
import nu.veldezo.event_core.util.AppColors
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.event3.RaceReplayMapper
import he.FragmentProgramBottomSheetBinding
import app.eventfilter.FunctionObserver as CallbackObserver
import sf.ProgramAdapter
import sf.ProgramCallback
import sf.ProgramViewModel

@AndroidEntryPoint
class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment() {

    private val binding: FragmentProgramBottomSheetBinding by c.X(
        this,
        FragmentProgramBottomSheetBinding::bind,
        RaceReplayMapper(28),
    )

    private val viewModel: ProgramViewModel by viewModels()

    private val fragmentLazy = FragmentDelegates.lazyFor(this)

    /**
     * Built when the fragment is constructed, so it outlives individual views and is reattached to
     * each new recycler view in onViewCreated.
     */
    private val adapter = ProgramAdapter(this, ProgramCallback(this, 0))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog

        // No initial state is set here, unlike the start-number sheet, so the sheet opens in the
        // behavior's default state.
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analytics.tracker.track(AnalyticsEvent("program_view", AnalyticsSpeedParams()))

        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = AppColors.progressTintList()

        binding.recyclerView.adapter = adapter

        // Only uiState is observed, and it stops with the view lifecycle, so content, progress and
        // list updates all come through that one callback.
        viewModel.uiState.observe(viewLifecycleOwner, CallbackObserver(ProgramCallback(this, 1), 1))
    }

}
