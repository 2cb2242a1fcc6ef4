/*
 * Shows sponsors in a fully expanded bottom sheet. It logs a partners_view event and feeds the
 * view model's sponsors into a SponsorAdapter whose item click opens the sponsor's website.
 */
package nu.veldezo.event_core.feature.sponsor

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding
import sponsor.SponsorAdapter
import sponsor.SponsorListViewModel
import nu.veldezo.event_core.util.AppColors

class SponsorListBottomSheetFragment : Hilt_SponsorListBottomSheetFragment() {

    val binding by c.X(this, FragmentSponsorListBottomSheetBinding::bind) { }

    val viewModel: SponsorListViewModel by viewModels()
    /**
     * Built with the fragment, before any view exists. Sponsors with a null website do nothing on
     * click; others get an ACTION_VIEW intent for the parsed Uri.
     */
    val adapter = SponsorAdapter { sponsor ->
        sponsor.website?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // Opens fully expanded and skips the collapsed state.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Log view event
        viewModel.analytics.logViewEvent("partners_view")

        with(binding) {
            // Don't animate the parent hierarchy on layout changes
            content.layoutTransition.setAnimateParentHierarchy(false)

            // Apply theming
            list.indeterminateTintList = AppColors.primaryColor()

            // Set up recyclerview
            items.adapter = adapter
        }

        // The view named list carries an indeterminate tint and stays shown while sponsors is
        // null. Any non-null list, even an empty one, hides it, and submitList(null) clears the
        // items.
        viewModel.sponsors.observe(viewLifecycleOwner) { sponsors ->
            binding.list.isVisible = sponsors == null
            adapter.submitList(sponsors)
        }
    }
}
