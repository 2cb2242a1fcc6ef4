/*
 * Presents a bottom sheet dialog that opens fully expanded and skips the collapsed state. Links in
 * its description text are coloured with primaryColor().
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import eventstate.primaryColor
import nu.veldezo.event_core.databinding.FragmentStartNumberInfoBottomSheetBinding

@AndroidEntryPoint
class StartNumberInfoBottomSheetFragment : Hilt_StartNumberInfoBottomSheetFragment() {
    private val binding: FragmentStartNumberInfoBottomSheetBinding by c.X(
        this,
        FragmentStartNumberInfoBottomSheetBinding::bind
    ) { }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            // With skipCollapsed set, dragging the sheet down from expanded hides it instead of
            // stopping at the peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout changes inside the container don't animate the parent views
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.description.setLinkTextColor(primaryColor())
    }
}
