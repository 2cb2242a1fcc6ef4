package nu.veldezo.event_core.feature.profile.qr

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.data.model.Profile
import qr.QrCodes
import qr.QrViewModel

/** Shows the profile's QR code; the share button shares it from then on. */
internal fun ProfileQrBottomSheetFragment.onProfileChanged(profile: Profile?) {
    val code = profile?.let(QrCodes::profileText)
    binding.qrCode.setImageBitmap(code?.let { QrCodes.bitmap(it) })
    binding.qrCode.tag = code
    binding.progress.isVisible = code == null
    binding.shareButton.isEnabled = code != null
}

internal fun ProfileQrBottomSheetFragment.onShareClicked() {
    val code = binding.qrCode.tag as? String ?: return
    ViewModelProvider(this)[QrViewModel::class.java].share(code)
}

internal fun ProfileQrBottomSheetFragment.onShareEvent(intent: Intent) {
    startActivity(Intent.createChooser(intent, null))
}
