package nu.veldezo.event_core.feature.qr

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The screen that scans a profile's QR code. */
class ScanQrFragment : Fragment() {
    val viewModel: ScanQrViewModel by viewModels()
}
