/*
 * Shows the email address passed in the navigation arguments and lets the user go back or ask the
 * view model to send the mail again. The view model's loading and status LiveData drive the
 * progress indicator and the resend button. Both observers are bound to viewLifecycleOwner, so
 * they stop when the view is destroyed and are registered again on each onViewCreated.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.View
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEmailValidationBinding
import delegates.FragmentDelegates
import emailvalidation.EmailValidationFragmentArgs
import emailvalidation.EmailValidationViewModel
import theme.ThemeColors

@AndroidEntryPoint
class EmailValidationFragment : Hilt_EmailValidationFragment() {

    val binding by c.X(this, FragmentEmailValidationBinding::bind) { }

    private val viewModel: EmailValidationViewModel by viewModels()

    private val fragmentLazy = FragmentDelegates.fragmentLazy(this)
    private val args: EmailValidationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Avoid content below system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom get system bar padding. Returning the insets unchanged on the
            // next line leaves them available to child views.
            root.updatePadding(top = systemBarsInsets.top, bottom = systemBarsInsets.bottom)
            insets
        }

        binding.icon.imageTintList = ThemeColors.tintList()

        binding.email.text = args.email

        binding.progress.indeterminateTintList = ThemeColors.tintList()

        binding.backButton.setOnClickListener {
            // Pops this screen off the parent manager's back stack and returns to the previous
            // one.
            parentFragmentManager.popBackStack()
        }

        val resendButton = binding.resendButton
        resendButton.setTextColor(ThemeColors.textColor())
        resendButton.setOnClickListener {
            // Resends to the address from the navigation arguments, which is the same value shown
            // in binding.email.
            viewModel.sendMail(args.email)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progress.isVisible = loading
        }

        // A true status means the mail was sent, so resending is disabled. A false value enables
        // the button again.
        viewModel.status.observe(viewLifecycleOwner) { sent ->
            binding.resendButton.isEnabled = !sent
        }
    }
}
