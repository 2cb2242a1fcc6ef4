package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.feature.profile.setup.ProfileUiState
import qr.QrCodes

/**
 * The share-profile step: [shareProfile] shows the stored profile's QR code, [hideQR] closes it.
 */
class ProfileViewModel(private val profileRepository: ProfileRepository) : ViewModel() {
    /** As the default ViewModel factory makes it: the repository comes from the application graph. */
    constructor(handle: androidx.lifecycle.SavedStateHandle) : this(setup.GraphAccess.profileRepository())

    private val mutableState = MutableLiveData<ProfileUiState>(ProfileUiState.Initial)
    val state: LiveData<ProfileUiState> = mutableState

    fun shareProfile() {
        mutableState.value = ProfileUiState.QRCode
        viewModelScope.launch {
            val profile = profileRepository.getCurrentProfile() ?: return@launch
            val bitmap = withContext(Dispatchers.Default) { QrCodes.bitmap(QrCodes.profileText(profile)) }
            if (mutableState.value == ProfileUiState.QRCode) mutableState.value = ProfileUiState.SharedProfile(bitmap)
        }
    }

    fun hideQR() {
        mutableState.value = ProfileUiState.Initial
    }
}
