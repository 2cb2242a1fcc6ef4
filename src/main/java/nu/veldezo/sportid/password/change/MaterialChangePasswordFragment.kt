/*
 * The Material form for changing a password. Each edit of the e-mail, current and new password
 * fields is written into the activity's RegistrationViewModel, and the button asks that view model
 * to change the password. The fields start from the view model's values, so typed text survives a
 * recreated view. Errors come back as string resources or null and are shown on the fields.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.registration.RegistrationViewModel
import app.registration.changePassword
import app.registration.setCurrentPassword
import app.registration.setEmail
import app.registration.setNewPassword
import nu.veldezo.event_core.util.viewBinding
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import registration.RegisterStyle

class MaterialChangePasswordFragment : Fragment(R.layout.fragment_material_change_password) {

    private val binding by viewBinding(FragmentMaterialChangePasswordBinding::bind)
    private val viewModel: RegistrationViewModel by activityViewModel()
    private val style by lazy { RegisterStyle(arguments) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The optional style color tints the title and the button; without one the layout's
            // colors stay.
            style.color?.let { color ->
                title.setTextColor(color)
                button.backgroundTintList = ColorStateList.valueOf(color)
            }
            // Text is set before the listener is attached, so restoring it does not write back to
            // the view model.
            email.setText(viewModel.email)
            email.doAfterTextChanged { viewModel.setEmail(it.toString()) }
            currentPassword.setText(viewModel.currentPassword)
            currentPassword.doAfterTextChanged { viewModel.setCurrentPassword(it.toString()) }
            newPassword.setText(viewModel.newPassword)
            newPassword.doAfterTextChanged { viewModel.setNewPassword(it.toString()) }
            button.setOnClickListener { viewModel.changePassword() }
        }
        // A null error clears the field's error; otherwise the string resource is resolved and
        // shown.
        viewModel.emailError.observe(viewLifecycleOwner) { binding.email.error = it?.let(::getString) }
        viewModel.currentPasswordError.observe(viewLifecycleOwner) { binding.currentPassword.error = it?.let(::getString) }
        viewModel.newPasswordError.observe(viewLifecycleOwner) { binding.newPassword.error = it?.let(::getString) }
    }

    companion object {
        fun newInstance(extras: Bundle?) = MaterialChangePasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
