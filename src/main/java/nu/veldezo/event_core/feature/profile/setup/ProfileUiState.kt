package nu.veldezo.event_core.feature.profile.setup

import android.graphics.Bitmap

/** The share-profile step: nothing shown, the QR overlay opening, or the overlay with the profile's QR code. */
sealed class ProfileUiState {
    object Initial : ProfileUiState()
    object QRCode : ProfileUiState()
    data class SharedProfile(val qrCodeBitmap: Bitmap) : ProfileUiState()
}
