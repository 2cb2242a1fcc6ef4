package profilesetup

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.profile.setup.ProfileUiState

/**
 * The share-profile step: [shareProfile] shows the stored profile's QR code (Base64 of the
 * [ProfileQr] JSON, as the QR scanner reads it), [hideQR] closes it.
 */
class ProfileViewModel(private val profileRepository: ProfileRepository) : ViewModel() {
    private val mutableState = MutableLiveData<ProfileUiState>(ProfileUiState.Initial)
    val state: LiveData<ProfileUiState> = mutableState

    fun shareProfile() {
        mutableState.value = ProfileUiState.QRCode
        viewModelScope.launch {
            val profile = profileRepository.getCurrentProfile() ?: return@launch
            val qr = ProfileQr(profile.id, profile.eventSettings?.eventId, profile.participant?.id)
            val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ProfileQr::class.java).toJson(qr)
            val bitmap = withContext(Dispatchers.Default) { qrBitmap(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)) }
            if (mutableState.value == ProfileUiState.QRCode) mutableState.value = ProfileUiState.SharedProfile(bitmap)
        }
    }

    fun hideQR() {
        mutableState.value = ProfileUiState.Initial
    }

    private fun qrBitmap(text: String, size: Int = 512): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
