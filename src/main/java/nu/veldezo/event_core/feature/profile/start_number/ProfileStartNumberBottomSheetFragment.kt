/*
 * Shows a bottom sheet where the user enters, saves or removes a start number. The dialog opens
 * expanded with collapsing skipped, and each view creation logs a connect_start_number_view
 * analytics event. Input, card, save and remove actions go to callback and listener objects tagged
 * by index, and those objects act on this fragment. The sheet-scoped StartNumberViewModel supplies
 * events, validity, message, loading and the number itself. An activity-scoped StartupViewModel
 * supplies startNumberResult, so a result produced outside the sheet can still reach it.
 */
package nu.veldezo.event_core.feature.profile.start_number

import analytics.AnalyticsEvent
import De.BindingFactory
import delegates.FragmentDelegates
import Hf.FragmentObserver
import Hg.FragmentCallback
import app.main.StartupViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import analytics.AnalyticsSpeedParams
import Ug.FunctionObserver
import nu.veldezo.event_core.util.AppColors
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import he.FragmentProfileStartNumberBottomSheetBinding
import nu.veldezo.event_core.R
import qf.ProfileStartNumberBottomSheetFragmentArgs
import qf.StartNumberSheetCallback
import qf.StartNumberSheetClickListener
import qf.StartNumberViewModel

@AndroidEntryPoint
class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment() {

    /**
     * Stays null until onViewCreated loads R.anim.ev_spin.
     */
    private var animation: Animation? = null

    private val binding: FragmentProfileStartNumberBottomSheetBinding by c.X(
        this,
        FragmentProfileStartNumberBottomSheetBinding::bind,
        BindingFactory(3),
    )

    /**
     * Scoped to this fragment alone, so each sheet instance starts with fresh state, unlike the
     * setup screen's parent-scoped model.
     */
    val sheetViewModel: StartNumberViewModel by viewModels()
    /**
     * Shared with the host activity, which is how startNumberResult reaches this sheet from
     * outside.
     */
    private val eventViewModel: StartupViewModel by activityViewModels()
    private val fragmentLazy = FragmentDelegates.lazyFor(this)
    /**
     * navArgs throws IllegalStateException on first access if the fragment has no arguments.
     */
    private val args: ProfileStartNumberBottomSheetFragmentArgs by navArgs()

    /**
     * The cast needs the superclass to return a BottomSheetDialog, and it throws
     * ClassCastException otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog

        // With skipCollapsed set, dragging down hides the sheet without stopping in the collapsed
        // state, so the sheet is only ever expanded or hidden.
        dialog.behavior.skipCollapsed = true
        // 3 is the expanded state
        dialog.behavior.setState(3)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view recreated after a configuration change logs
        // the event again.
        sheetViewModel.analytics.tracker.track(
            AnalyticsEvent("connect_start_number_view", AnalyticsSpeedParams())
        )

        // Keep layout transitions from animating the parent hierarchy
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        // The card container and the input container also animate their own layout changes, so
        // each one gets the same setting.
        binding.cardContainer.layoutTransition.setAnimateParentHierarchy(false)
        (binding.startNumberInput.inputContainer as FrameLayout).layoutTransition.setAnimateParentHierarchy(false)

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.ev_spin)

        binding.progressBar.indeterminateTintList = AppColors.progressTintList()

        g_2.w(binding.startNumberInput.input as AppCompatEditText, StartNumberSheetCallback(this, 0))

        binding.startNumberCard.setOnClickListener(StartNumberSheetClickListener(this, 0))

        binding.saveButton.setTextColor(AppColors.buttonTextColor())
        binding.saveButton.setOnClickListener(StartNumberSheetClickListener(this, 1))
        binding.removeButton.setOnClickListener(StartNumberSheetClickListener(this, 2))

        // Sets the starting visibility before the observers attach, and a later isLoading value
        // can flip it.
        binding.progressBar.isVisible = false
        binding.cardContainer.isVisible = true

        // Observed with the view lifecycle, so a result posted while the view is gone arrives as
        // the latest value once observation resumes.
        eventViewModel.startNumberResult.observe(viewLifecycleOwner, FragmentObserver(24, this))

        c.C(sheetViewModel.events, viewLifecycleOwner, FragmentCallback(20, this))

        // Callback index 0 is used by the input field, and indexes 1 to 4 map one-to-one to these
        // four LiveData sources.
        sheetViewModel.valid.observe(viewLifecycleOwner, FunctionObserver(StartNumberSheetCallback(this, 1), 26))
        sheetViewModel.message.observe(viewLifecycleOwner, FunctionObserver(StartNumberSheetCallback(this, 2), 26))
        sheetViewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(StartNumberSheetCallback(this, 3), 26))
        sheetViewModel.startNumber.observe(viewLifecycleOwner, FunctionObserver(StartNumberSheetCallback(this, 4), 26))
    }

}
