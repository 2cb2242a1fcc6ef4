/*
 * The screen asks for the camera permission every time its view is created and hands the answer to
 * a MultiListener built with this fragment. It watches two streams of its ScanQrViewModel: a
 * string resource id, shown as a short toast, and a scanned profile code. A profile code's
 * participant id, when it has one, goes back as the fragment result "request_scanned_qr", and the
 * screen then closes. The scanner preview runs only between onResume and onPause.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.listeners.MultiListener
import base.BaseFragment
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentScanQrBinding
import nu.veldezo.event_core.util.viewBinding

/** The screen that scans a profile's QR code: the camera starts once its permission is granted. */
class ScanQrFragment : BaseFragment(R.layout.fragment_scan_qr) {
    val viewModel: ScanQrViewModel by viewModels()
    val binding by viewBinding(FragmentScanQrBinding::bind)
    val navController by lazyNavController()
    /**
     * Registered as a field, because registerForActivityResult has to be called before the
     * fragment is created.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> MultiListener(10, this).onResult(granted) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { navController.navigateUp() }
        // The value is a resource id, so the Int overload of Toast.makeText looks up the text.
        viewModel.queryLiveData.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // The participant of a scanned profile goes back to the screen that asked for the scan.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { qr ->
            qr.participantId?.let { setFragmentResult("request_scanned_qr", bundleOf("extra_participant_id" to it)) }
            // This runs even when participantId is null, so such a code closes the screen with no
            // result set.
            navController.navigateUp()
        }
        // If the permission is already granted, the system answers at once without a dialog.
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.resume()
    }

    override fun onPause() {
        // The preview is paused before the superclass call, while the fragment still counts as
        // resumed.
        binding.scannerView.pause()
        super.onPause()
    }
}
