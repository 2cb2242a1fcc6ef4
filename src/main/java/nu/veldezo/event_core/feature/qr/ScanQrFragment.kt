package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.listeners.MultiListener
import base.BaseFragment
import navigation.ParticipantNavigation
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentScanQrBinding
import nu.veldezo.event_core.util.viewBinding

/** The screen that scans a profile's QR code: the camera starts once its permission is granted. */
class ScanQrFragment : BaseFragment(R.layout.fragment_scan_qr) {
    val viewModel: ScanQrViewModel by viewModels()
    val binding by viewBinding(FragmentScanQrBinding::bind)
    val navController by lazyNavController()
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> MultiListener(10, this).onResult(granted) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { navController.navigateUp() }
        viewModel.queryLiveData.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        viewModel.profileLiveData.observe(viewLifecycleOwner) { qr ->
            val participantId = qr.participantId
            if (participantId != null) ParticipantNavigation.openParticipant(navController, participantId) else navController.navigateUp()
        }
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onPause() {
        binding.scannerView.pause()
        super.onPause()
    }
}
