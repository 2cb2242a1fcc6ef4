/*
 * Lets the user set or remove a PIN code. Digits from the on-screen pad collect in the PIN field.
 * When the field reports completion, its value goes to PinCodeViewModel.savePinCode, while the
 * remove button calls removePinCode. The activity-scoped profile decides whether entry or removal
 * is shown, and the save and remove results drive the spinner and a success message.
 * clearDigitsLiveData empties the field, and pinCodeEvent pops the back stack.
 */
package nu.veldezo.event_core.feature.settings.pincode

import navigation.lazyNavController

import nu.veldezo.event_core.util.viewBinding

import nu.veldezo.event_core.util.AppColors

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.main.StartupViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding

@AndroidEntryPoint
class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment() {
    internal val binding by viewBinding(FragmentSettingsPinCodeBinding::bind)

    private val viewModel: PinCodeViewModel by viewModels()
    /** What the pad's digits go to (ClickHandler 9): the PIN field, which holds the digits typed. */
    internal val pinCodeViewModel get() = binding.pinCodeField
    private val settingsViewModel: StartupViewModel by activityViewModels()

    private val navController by lazyNavController()

    private var spinnerAnimation: Animation? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            insets
        }

        // Loaded before any observer is registered, so the events observer below has an animation
        // to start.
        spinnerAnimation =
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.spin_scale_animation,
            )
        binding.spinner.indeterminateTintList = AppColors.tintList()
        binding.close.setOnClickListener {
            navController.popBackStack()
        }

        // Set up the number pad
        binding.numberPad.apply {
            // The extra button is hidden here. Its listener clears the whole field by removing as
            // many digits as it holds, for example 4 for a four-digit entry.
            extraButton.visibility = View.GONE
            extraButton.setOnClickListener {
                binding.pinCodeField.removeDigits(binding.pinCodeField.digits.size)
            }
            deleteButton.setOnClickListener {
                binding.pinCodeField.removeDigits(1)
            }
            (9 downTo 0)
                .map { grid.findViewWithTag<TextView>("digit$it") }
                .forEach { digit ->
                    digit.setOnClickListener {
                        // Each button is found by its tag, digit0 to digit9, in the grid. Tapping
                        // it appends the first character of its label, so a label of 7 adds the
                        // character 7.
                        binding.pinCodeField.addDigit(digit.text.first())
                    }
                }
        }

        // The field calls this once its entry is complete, and the value it passes goes straight
        // to savePinCode.
        binding.pinCodeField.onComplete = { viewModel.savePinCode(it) }
        binding.removePinCodeButton.setOnClickListener { viewModel.removePinCode() }

        // Remove digits
        viewModel.clearDigitsLiveData.observe(viewLifecycleOwner) {
            // Each emission clears the field entirely, whatever its current length.
            binding.pinCodeField.removeDigits(binding.pinCodeField.digits.size)
        }

        settingsViewModel.profileLiveData.observe(viewLifecycleOwner) {
            // With an existing pin code, entry and numpad are hidden and the removal layout is
            // shown. Without one, the reverse applies.
            binding.pinCodeField.visibility = if (it.hasPinCode) View.GONE else View.VISIBLE
            binding.removePinCodeLayout.visibility = if (it.hasPinCode) View.VISIBLE else View.GONE
            binding.onScreenNumpad.visibility = if (it.hasPinCode) View.GONE else View.VISIBLE
        }

        // Messages
        viewModel.saveLiveData.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // Reset views
                binding.pinCodeSubtitle.text = getString(R.string.settings_pin_code_subtitle)
                // Only a successful result changes the message area. Nothing here hides it again,
                // so it stays visible through later results.
                binding.messageContainer.isVisible = true
                binding.messageContainer.setBackgroundResource(R.drawable.background_orange_translucent)
                binding.messageText.setText(R.string.pin_code_saved)
                binding.messageIcon.setImageResource(R.drawable.ic_check_circle)
                binding.close.isVisible = true
            }
            // Set for every result, success or not. A result with loading true and success false
            // only shows the spinner.
            binding.spinner.isVisible = result.loading
        }

        viewModel.events.observeEvents(viewLifecycleOwner) {
            // Every event restarts the spin animation on the spinner view.
            binding.spinner.startAnimation(spinnerAnimation)
        }

        // Follows the same steps as the save observer but shows the removed message.
        viewModel.removeLiveData.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                binding.pinCodeSubtitle.text = getString(R.string.settings_pin_code_subtitle)
                binding.messageContainer.isVisible = true
                binding.messageContainer.setBackgroundResource(R.drawable.background_orange_translucent)
                binding.messageText.setText(R.string.pin_code_removed)
                binding.messageIcon.setImageResource(R.drawable.ic_check_circle)
                binding.close.isVisible = true
            }
            binding.spinner.isVisible = result.loading
        }

        viewModel.pinCodeEvent.collectWithLifecycle(viewLifecycleOwner) {
            // Any emission leaves the screen, independent of the save and remove results.
            navController.popBackStack()
        }
    }
}
