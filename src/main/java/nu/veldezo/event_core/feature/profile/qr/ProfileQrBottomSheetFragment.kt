/*
 * Shows a bottom sheet that opens fully expanded, tints its icons, share button and progress bar
 * with the app's primary colors, and wires the close and share clicks. onCreateDialog builds the
 * dialog before any view exists. onViewCreated then styles the views and starts observing the
 * activity-wide profile state and this fragment's share events. Both observers are tied to the
 * view lifecycle, so they stop when the view is destroyed.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import profile.ProfileViewModel
import profile.profileState
import qr.QrViewModel
import nu.veldezo.event_core.util.AppColors

@AndroidEntryPoint
class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    val binding by c.X(this, FragmentProfileQrBottomSheetBinding::bind)
    private val qrViewModel by viewModels<QrViewModel>()
    /**
     * Activity-scoped, so this ProfileViewModel instance is shared with other fragments of the
     * same activity, including the profile setup screen.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    private val navController by lazyNavController()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base class creates any dialog other than a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            isDraggable = true
            // Opens fully expanded instead of stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view logs the event again.
        qrViewModel.analytics.track("show_qr_view")

        // Requires content to have a LayoutTransition, and a null one throws here. This stops its
        // change animations from also animating the parent layouts.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.qrIcon.imageTintList = AppColors.primaryTint()
        binding.qrIcon2.imageTintList = AppColors.primaryTint()
        binding.qrIcon3.imageTintList = AppColors.primaryTint()
        binding.qrIcon4.imageTintList = AppColors.primaryTint()

        binding.shareButton.apply {
            setIconTint(AppColors.primaryTint())
            setTextColor(AppColors.primaryColor())

            setOnClickListener { onShareClicked() }
        }

        binding.closeButton.setOnClickListener { dismiss() }
        binding.progress.indeterminateTintList = AppColors.primaryTint()

        // Observe profile state
        profileViewModel.profileState.observe(viewLifecycleOwner) { event ->
            onProfileChanged(event)
        }

        // Observe share event
        qrViewModel.shareEvent.observe(viewLifecycleOwner) { event ->
            onShareEvent(event)
        }
    }
}
