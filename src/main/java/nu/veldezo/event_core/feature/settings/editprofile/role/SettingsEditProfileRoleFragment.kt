/*
 * Adds one radio button per ProfileRole at runtime, checks the one equal to the shared view
 * model's roleInput, and writes the picked role back to roleInput. Save records the role through
 * preferences and then runs UpdateEventSettingsCoroutine in the view model's scope. The loading
 * flag and saveResult both drive SaveLoaderToggle; saveResult is set back to false after a true so
 * that the true is handled only once.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.camera.core.c
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.eventfilter.FunctionObserver
import base.BaseFragment
import extensions.NavigationExtensions
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding
import profile.edit.ProfileEditViewModel
import profile.edit.UpdateEventSettingsCoroutine
import ui.factory.FragmentViewProvider
import ui.factory.ProfileRoleBindingFunction
import ui.factory.SaveLoaderToggle

/** The role editor: the user picks what they come to events as (participant, supporter, volunteer) and saves it. */
class SettingsEditProfileRoleFragment : BaseFragment(R.layout.fragment_settings_edit_profile_role) {

    /**
     * The binding is made by ProfileRoleBindingFunction.BINDER and cast to this screen's binding
     * type.
     */
    val binding: FragmentSettingsEditProfileRoleBinding by c.X(this, { ProfileRoleBindingFunction.BINDER(it) as FragmentSettingsEditProfileRoleBinding })

    val tracker = NavigationExtensions.lazyNavController(this)

    /** Shared by the edit-profile screens (the edit-profile graph's entry). */
    val viewModel: ProfileEditViewModel by ViewModelLazy(
        ProfileEditViewModel::class,
        { (FragmentViewProvider(this, 3)() as ViewModelStoreOwner).viewModelStore },
        { defaultViewModelProviderFactory },
        { (FragmentViewProvider(this, 3)() as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
    )

    /**
     * The order of these entries sets both the order of the buttons and the index kept in each
     * button's tag.
     */
    private val roles = ProfileRole.entries

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val group = RadioGroup(requireContext())
        roles.forEachIndexed { index, role ->
            group.addView(RadioButton(requireContext()).apply {
                // A generated id lets the change listener find the checked button by checkedId.
                id = View.generateViewId()
                // Maps the button back to its role: the button with tag 2 stands for roles[2].
                tag = index
                // A name such as SUPPORTER is shown as "Supporter".
                text = role.name.lowercase().replaceFirstChar { it.uppercase() }
                // The button is checked before the change listener is attached, so this initial
                // check does not write roleInput.
                isChecked = viewModel.roleInput.value == role
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            viewModel.roleInput.value = roles[radioGroup.findViewById<View>(checkedId).tag as Int]
        }
        binding.content.addView(group)
        binding.actionButton.setOnClickListener { tracker.value.navigateUp() }
        binding.saveButton.setOnClickListener {
            // If no role has been picked, Save does nothing.
            val role = viewModel.roleInput.value ?: return@setOnClickListener
            viewModel.preferences.trackRoleSelection(role)
            // Launched in the view model's scope, so the update is not cancelled when this view is
            // destroyed.
            viewModel.viewModelScope.launch { UpdateEventSettingsCoroutine(viewModel)() }
        }
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(SaveLoaderToggle(this, 0), 0))
        c.C(viewModel.saveResult, viewLifecycleOwner) { saved ->
            if (saved) {
                // LiveData hands its last value to a new observer, so the flag is reset first; a
                // recreated view then does not handle the same save again.
                viewModel.saveResult.value = false
                SaveLoaderToggle(this, 1)(saved)
            }
        }
    }
}
