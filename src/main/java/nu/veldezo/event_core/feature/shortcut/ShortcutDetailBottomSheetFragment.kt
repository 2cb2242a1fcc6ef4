/*
 * Shows one shortcut in a bottom sheet that opens fully expanded. It fills the title, description
 * and button text from the view model's shortcut, and swaps the action button for a progress
 * indicator while the view model reports loading. Views are themed once in onViewCreated. The
 * action's first listener only dismisses the sheet; the block that receives the shortcut later
 * sets a new listener that opens the shortcut's url in a custom tab before dismissing.
 */
package nu.veldezo.event_core.feature.shortcut

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nu.veldezo.event_core.databinding.FragmentShortcutDetailBottomSheetBinding
import app.ui2.openUrlInCustomTab
import shortcut.ShortcutDetailViewModel
import nu.veldezo.event_core.util.AppColors

class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {

    val binding by c.X(this, FragmentShortcutDetailBottomSheetBinding::bind) { }

    val viewModel: ShortcutDetailViewModel by viewModels()

    /**
     * Setting the state to expanded at creation, together with skipCollapsed, means the sheet
     * never rests at the collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Don't animate the parent hierarchy on layout changes
            content.layoutTransition.setAnimateParentHierarchy(false)

            description.setLinkTextColor(AppColors.linkColor())

            close.setOnClickListener { dismiss() }
            action.apply {
                iconTint = AppColors.primaryColor()
                setTextColor(AppColors.buttonTextColor())
                // Until the shortcut block below runs, the button only closes the sheet; a later
                // setOnClickListener on the same view replaces this listener.
                setOnClickListener { dismiss() }
            }
            progress.indeterminateTintList = AppColors.primaryColor()
        }

        c.A(viewModel.shortcut, viewLifecycleOwner) { shortcut ->
            binding.apply {
                title.text = shortcut.title
                description.text = shortcut.description
                action.text = shortcut.buttonText
                // An empty title hides the view (GONE). Description may be null, so both null and
                // empty hide it.
                title.isVisible = shortcut.title.isNotEmpty()
                description.isVisible = !shortcut.description.isNullOrEmpty()
            }
        }

        // The action button opens the shortcut's address, then closes the sheet.
        c.A(viewModel.shortcut, viewLifecycleOwner) { shortcut ->
            binding.action.setOnClickListener {
                openUrlInCustomTab(requireContext(), shortcut.url)
                dismiss()
            }
        }

        // True hides the action and shows the progress indicator, and false does the reverse, so
        // the button can't be tapped while loading.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            with(binding) {
                progress.isVisible = it
                action.isVisible = !it
            }
        }
    }
}
