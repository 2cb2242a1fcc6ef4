package nu.veldezo.event_core.feature.profile.qr

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.participants.DelegatingLambda
import nu.veldezo.event_core.data.model.Profile
import qr.QrCodes
import qr.QrViewModel

/** Shows the profile's QR code; the share button shares it from then on. */
internal fun ProfileQrBottomSheetFragment.onProfileChanged(profile: Profile?) {
    val code = profile?.let(QrCodes::profileText)
    binding.qrCode.tag = code
    binding.shareButton.isEnabled = code != null
    // The code's image replaces the loader (DelegatingLambda 22).
    DelegatingLambda(22, this).invoke(code?.let { QrCodes.bitmap(it) })
}

internal fun ProfileQrBottomSheetFragment.onShareClicked() {
    val code = binding.qrCode.tag as? String ?: return
    ViewModelProvider(this)[QrViewModel::class.java].share(code)
}

internal fun ProfileQrBottomSheetFragment.onShareEvent(intent: Intent) {
    startActivity(Intent.createChooser(intent, null))
}
