/*
 * Lets the user enter a PIN code one digit at a time or by scanning a QR code, and sends each key
 * press to FollowPinCodeViewModel. onCreate sets up a result listener and gives the view model the
 * PIN from the navigation arguments. onViewCreated connects the buttons and observers. A scan
 * request opens the scan screen, an accepted PIN navigates back up, and a PIN error shakes the
 * whole screen.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.camera.core.c
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentFollowPinCodeBinding
import delegates.FragmentDelegates
import nu.veldezo.event_core.R
import pincode.FollowPinCodeFragmentArgs
import pincode.FollowPinCodeViewModel
import app.handlers.ActionDispatcher
import nu.veldezo.event_core.util.AppColors as Theme

class FollowPinCodeFragment : Hilt_FollowPinCodeFragment() {

    private val binding by c.X(this, FragmentFollowPinCodeBinding::bind) {}

    internal val viewModel: FollowPinCodeViewModel by viewModels()

    private val fragmentLazy = FragmentDelegates.lazyFor(this)
    private val args: FollowPinCodeFragmentArgs by navArgs()

    private var animation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so there is one listener per fragment instance rather than one
        // per view. The key must match the one the scanResult observer passes on.
        setFragmentResultListener("request_scanned_qr") { _, bundle ->
            viewModel.onQrScanned(bundle)
        }

        viewModel.initialPinCode.l(args.pinCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reloaded each time the view is created; the pinError observer plays it on the root view.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shakelock)
        binding.lbLoading.indeterminateTintList = Theme.primaryColorStateList()

        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.layKeypad.apply {
            ibScan.setOnClickListener {
                viewModel.onScanClicked()
            }

            ibClear.setOnClickListener {
                viewModel.removeDigit()
            }

            // The digit buttons are tagged "digit0" to "digit9"
            (9 downTo 0).map { glDigits.findViewWithTag<TextView>("digit$it") }.forEach { digit ->
                digit.setOnClickListener {
                    // Sends the button's visible label, not the loop index, so the layout's text
                    // decides which digit is added.
                    viewModel.addDigit(digit.text.toString())
                }
            }
        }

        viewModel.pinCode.observe(viewLifecycleOwner) {
            binding.tvPinCode.text = it
        }
        viewModel.scanRequested.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.scanQrFragment)
        }
        // Passes each scan result on under the same key the listener in onCreate waits for, which
        // hands it to onQrScanned.
        viewModel.scanResult.observe(viewLifecycleOwner) { ActionDispatcher(9, this).invoke("request_scanned_qr", it) }
        viewModel.pinAccepted.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        c.B(viewModel.loading, viewLifecycleOwner) {
            binding.lbLoading.isVisible = it
        }
        viewModel.pinError.observe(viewLifecycleOwner) {
            binding.root.startAnimation(animation)
        }
        c.B(viewModel.error, viewLifecycleOwner) {
            viewModel.handleError(it)
        }
    }
}
