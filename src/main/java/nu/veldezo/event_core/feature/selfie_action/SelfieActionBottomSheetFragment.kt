/*
 * Shows a bottom sheet listing every SelfieAction, sends the tapped action to
 * SelfieActionViewModel and carries out the commands that view model emits. Each command LiveData
 * maps to one UI effect: starting a share intent, closing the sheet, asking to confirm removal, or
 * opening the selfie screen. All observers are bound to the view lifecycle, so they stop once the
 * sheet's view is destroyed.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.chat.binder.DialogClickListener
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSelfieActionBottomSheetBinding
import nu.veldezo.event_core.util.viewBinding

@AndroidEntryPoint
class SelfieActionBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_selfie_action_bottom_sheet) {

    private val binding: FragmentSelfieActionBottomSheetBinding by viewBinding(FragmentSelfieActionBottomSheetBinding::bind)
    val viewModel: SelfieActionViewModel by viewModels()
    private val navController by lazy { findNavController() }
    val args: SelfieActionBottomSheetFragmentArgs by navArgs()

    /**
     * Clicks are not handled here; the view model decides which command to emit for the action.
     */
    private val adapter = SelfieActionAdapter { action ->
        viewModel.onActionClicked(action)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // When the sheet is dragged down from expanded it hides at once instead of stopping at
            // the collapsed height.
            behavior.skipCollapsed = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Update data
        adapter.submitList(SelfieAction.values().toList())

        // Setup views
        binding.list.adapter = adapter

        // Observe
        viewModel.shareCommand.observe(viewLifecycleOwner) {
            startActivity(it)
        }

        viewModel.removeCommand.observe(viewLifecycleOwner) {
            navController.popBackStack()
        }

        viewModel.confirmRemoveCommand.observe(viewLifecycleOwner) {
            // Removal is confirmed first; the positive button is handled by DialogClickListener
            // with this fragment and 1, and the negative button has no listener, so it only
            // dismisses the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.remove_active_selfie_confirm)
                .setPositiveButton(R.string.remove_active_selfie, DialogClickListener(1, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        viewModel.newCommand.observe(viewLifecycleOwner) {
            navController.navigate(R.id.selfieFragment)
        }
    }
}
