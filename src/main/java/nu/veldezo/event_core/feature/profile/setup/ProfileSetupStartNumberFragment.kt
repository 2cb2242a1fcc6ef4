/*
 * Hosts the start-number step of the profile setup flow and connects its views to a
 * StartNumberViewModel that it shares with its parent fragment. In onViewCreated it applies an
 * insets listener to the scroll view, loads the spin animation and hooks the text input, card and
 * save button to index-tagged callback and listener objects. It then observes the view model's
 * event stream and four LiveData values, all tied to the view lifecycle, so updates stop when the
 * view is destroyed.
 */
package nu.veldezo.event_core.feature.profile.setup

import De.BindingFactory
import Hg.FragmentCallback
import app.eventfilter.FunctionObserver
import nu.veldezo.event_core.util.AppColors
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.AndroidEntryPoint
import insets.InsetsCompat as ViewInsets
import app.listeners.MultiListener
import he.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.R
import app.viewmodel2.ProfileSetupStartNumberCallback
import app.viewmodel2.ProfileSetupStartNumberClickListener
import app.profilesetup.ProfileSetupViewModel
import qf.StartNumberViewModel

@AndroidEntryPoint
class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    /**
     * The generated bind function needs the fragment's root view, so this property is only usable
     * between onViewCreated and view destruction.
     */
    val binding: FragmentProfileSetupStartNumberBinding by c.X(
        this,
        FragmentProfileSetupStartNumberBinding::bind,
        BindingFactory(3),
    )

    /**
     * Stays null until onViewCreated loads R.anim.ev_spin.
     */
    private var animation: Animation? = null

    /**
     * The owner is the parent fragment, so this instance is shared with it and with its other
     * children; requireParentFragment throws IllegalStateException if there is no parent fragment.
     */
    private val viewModel: StartNumberViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoped to the back stack entry of the nav_setup graph, so every destination in that graph
     * sees the same instance while the graph is on the back stack.
     */
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.nav_setup)

    private val lazyState = lazy { SavedStateHandle() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewInsets.setInsetsListener(binding.scrollView, MultiListener(17, this))

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.ev_spin)

        // Callback index 0 handles the input field, and indexes 1 to 4 are used by the observers
        // below, one per LiveData.
        g_2.w(binding.startNumberInput.input as AppCompatEditText, ProfileSetupStartNumberCallback(this, 0))

        binding.startNumberCard.setOnClickListener(ProfileSetupStartNumberClickListener(this, 0))

        binding.saveButton.setTextColor(AppColors.buttonTextColor())
        binding.saveButton.setOnClickListener(ProfileSetupStartNumberClickListener(this, 1))

        c.C(viewModel.events, viewLifecycleOwner, FragmentCallback(19, this))

        // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated view
        // never gets duplicate registrations.
        viewModel.valid.observe(viewLifecycleOwner, FunctionObserver(ProfileSetupStartNumberCallback(this, 1), 25))
        viewModel.message.observe(viewLifecycleOwner, FunctionObserver(ProfileSetupStartNumberCallback(this, 2), 25))
        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(ProfileSetupStartNumberCallback(this, 3), 25))
        viewModel.startNumber.observe(viewLifecycleOwner, FunctionObserver(ProfileSetupStartNumberCallback(this, 4), 25))
    }

    companion object

}
