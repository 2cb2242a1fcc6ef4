/*
 * The Veldezo form for changing a password, built from VeldezoInput fields whose hint, input type
 * and text are set here in code. Edits of the inner edit texts go to the activity's
 * RegistrationViewModel, the button asks it to change the password, and its error LiveData feed
 * the inputs' setError.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.view.descendants
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.registration.RegistrationViewModel
import app.registration.changePassword
import app.registration.setCurrentPassword
import app.registration.setEmail
import app.registration.setNewPassword
import nu.veldezo.event_core.util.viewBinding
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import registration.RegisterStyle

class VeldezoChangePasswordFragment : Fragment(R.layout.fragment_veldezo_change_password) {

    private val binding by viewBinding(FragmentVeldezoChangePasswordBinding::bind)
    private val viewModel: RegistrationViewModel by activityViewModel()
    private val style by lazy { RegisterStyle(arguments) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            style.color?.let { color ->
                title.setTextColor(color)
                button.backgroundTintList = ColorStateList.valueOf(color)
                // Every VeldezoInput anywhere under the root, not only the three named fields,
                // gets the style color as its error background.
                root.descendants.filterIsInstance<VeldezoInput>().forEach { it.setErrorBackgroundColor(color) }
            }
            email.hint = getString(R.string.prof_email)
            // Filled from the view model before the listener is attached, so the restored text
            // does not echo back as an edit.
            email.editText.setText(viewModel.email)
            email.editText.doAfterTextChanged { viewModel.setEmail(it.toString()) }
            currentPassword.hint = getString(R.string.fpl9_current_password)
            // The text class with the password variation masks the typed characters.
            currentPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            currentPassword.editText.setText(viewModel.currentPassword)
            currentPassword.editText.doAfterTextChanged { viewModel.setCurrentPassword(it.toString()) }
            newPassword.hint = getString(R.string.fpl9_new_password)
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            newPassword.editText.setText(viewModel.newPassword)
            newPassword.editText.doAfterTextChanged { viewModel.setNewPassword(it.toString()) }
            button.setOnClickListener { viewModel.changePassword() }
        }
        // The error value goes to setError unresolved, null included; the Material form resolves
        // it with getString first.
        viewModel.emailError.observe(viewLifecycleOwner) { binding.email.setError(it) }
        viewModel.currentPasswordError.observe(viewLifecycleOwner) { binding.currentPassword.setError(it) }
        viewModel.newPasswordError.observe(viewLifecycleOwner) { binding.newPassword.setError(it) }
    }

    companion object {
        fun newInstance(extras: Bundle?) = VeldezoChangePasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
