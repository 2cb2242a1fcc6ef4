/*
 * Presents a bottom sheet that asks the user to create a profile and moves to a success
 * destination once a profile exists. The button calls createProfile on the activity-scoped
 * StartupViewModel, and the sheet learns the result by watching that view model's profileLiveData
 * rather than from the call itself.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSelfieCreateProfileBottomSheetBinding
import app.main.StartupViewModel
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.util.viewBinding

@AndroidEntryPoint
class SelfieCreateProfileBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_selfie_create_profile_bottom_sheet) {

    private val binding: FragmentSelfieCreateProfileBottomSheetBinding by viewBinding(FragmentSelfieCreateProfileBottomSheetBinding::bind)
    private val viewModel: StartupViewModel by activityViewModels()
    private val navController by lazy { findNavController() }
    val navigatorLazy get() = lazyOf(navController)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            // Opens fully expanded; together with skipCollapsed, dragging down dismisses the sheet
            // instead of collapsing it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout changes inside the container animate without also animating the layouts above it.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.description.setLinkTextColor(AppColors.primary())

        binding.button.apply {
            setTextColor(AppColors.buttonText())
            setOnClickListener {
                viewModel.createProfile(requireActivity())
            }
        }

        // A null profile is ignored. Because LiveData delivers its current value on observe, a
        // profile that already exists triggers the navigation as soon as the view is created.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                navController.navigate(
                    SelfieCreateProfileBottomSheetFragmentDirections.toCreateProfileSuccess()
                )
            }
        }
    }
}
