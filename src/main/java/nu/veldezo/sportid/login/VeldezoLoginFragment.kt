/*
 * Shows the Veldezo-styled login form, bound to the activity's RegistrationViewModel through
 * VeldezoInput fields. Edits on each field's inner editText go back through setEmail and
 * setPassword, and the three buttons call login, register and resetPassword. An optional color
 * from the arguments tints the controls and sets the error background of every VeldezoInput in the
 * layout. The saved "password" entry picks the visibility icon, and the error LiveData are handed
 * to the inputs.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.camera.core.O_2
import androidx.camera.core.c
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import app.registration.RegistrationViewModel
import registration.RegisterStyle as TransitionAnimations
import container.GlobalContainer
import di.InjectionComponent
import graphics.Colors
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.R
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import kotlin.LazyThreadSafetyMode
import app.registration.setEmail
import app.registration.setPassword
import ui.factory.FragmentProviderLambda

class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), InjectionComponent {

    private val binding by c.X(this, FragmentVeldezoLoginBinding::bind) { }
    /**
     * Passes requireActivity() as owner, like LoginActivity, so this must not run before the
     * fragment is attached.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { FragmentProviderLambda(this, 18, { requireActivity() }).invoke() as RegistrationViewModel }
    /**
     * Despite its name, this holds the whole TransitionAnimations from the arguments. Only its
     * color is read.
     */
    private val primaryColor by lazy { TransitionAnimations(arguments) }

    override fun getContainer(): O_2 = GlobalContainer.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            primaryColor.color?.toInt()?.let { color ->
                val colorState = ColorStateList.valueOf(color)

                button.imageTintList = colorState
                title.setTextColor(color)
                // VeldezoInput takes the raw color int here rather than a ColorStateList.
                password.setIconTint(color)
                registerButton.backgroundTintList = colorState
                // Dimmed color while pressed
                forgot.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed)), intArrayOf(Colors.withAlpha(color, 130), color)))
                // Without a color in the arguments, everything in this block is skipped, including
                // the error backgrounds below.
                progress.indeterminateTintList = colorState

                // Every VeldezoInput at any depth under root gets the error background, not
                // only email and password.
                root.descendants.filterIsInstance<VeldezoInput>().forEach {
                    // The tree is walked once, during onViewCreated. Inputs added to the view
                    // later keep their own error background.
                    it.errorBackgroundColor = color
                }
            }

            button.setOnClickListener { viewModel.login() }
            // Text is set on the VeldezoInput wrapper, while edits are read from its inner
            // editText.
            email.setText(viewModel.email)
            // g_2.w is given the inner editText rather than the VeldezoInput wrapper.
            g_2.w(email.editText) {
                viewModel.setEmail(it.toString())
            }
            password.setText(viewModel.password)
            g_2.w(password.editText) {
                viewModel.setPassword(it.toString())
            }
            registerButton.setOnClickListener { viewModel.register() }
            forgot.setOnClickListener { viewModel.resetPassword() }
        }
        // The icon changes at five characters: four keep ic_visibility_off_24, and five show
        // ic_visibility_24. A missing key gives "", which shows the off icon.
        viewModel.savedStateHandle.getLiveData<String>("password", "").observe(viewLifecycleOwner) {
            if (it.length > 4) {
                // Takes a drawable resource id, not a Drawable.
                binding.password.setIconDrawable(R.drawable.ic_visibility_24)
            } else {
                binding.password.setIconDrawable(R.drawable.ic_visibility_off_24)
            }
        }

        // The error is a string resource; a null error clears the message.
        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.password.setError(error)
        }

        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.email.setError(error)
        }
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so arguments is never null for a fragment made here.
         */
        fun newInstance(extras: Bundle?) = VeldezoLoginFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }
}
