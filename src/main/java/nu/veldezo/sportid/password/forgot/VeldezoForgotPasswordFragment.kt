/*
 * The Veldezo form for asking a password reset mail: one VeldezoInput whose hint and text are set
 * in code, whose edits go to the activity's RegistrationViewModel, and whose errors come from that
 * view model's emailError. The button calls resetPassword.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.registration.RegistrationViewModel
import app.registration.setEmail
import nu.veldezo.event_core.util.viewBinding
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import registration.RegisterStyle

class VeldezoForgotPasswordFragment : Fragment(R.layout.fragment_veldezo_forgot_password) {

    private val binding by viewBinding(FragmentVeldezoForgotPasswordBinding::bind)
    private val viewModel: RegistrationViewModel by activityViewModel()
    private val style by lazy { RegisterStyle(arguments) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            style.color?.let { color ->
                title.setTextColor(color)
                button.backgroundTintList = ColorStateList.valueOf(color)
                // Only this one e-mail input takes the style color as its error background.
                email.setErrorBackgroundColor(color)
            }
            email.hint = getString(R.string.prof_email)
            // Set before the text listener is attached, so the restored e-mail is not written
            // back.
            email.editText.setText(viewModel.email)
            email.editText.doAfterTextChanged { viewModel.setEmail(it.toString()) }
            button.setOnClickListener { viewModel.resetPassword() }
        }
        viewModel.emailError.observe(viewLifecycleOwner) { binding.email.setError(it) }
    }

    companion object {
        fun newInstance(extras: Bundle?) = VeldezoForgotPasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
