package nu.veldezo.event_core.feature.qr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nu.veldezo.event_core.data.model.ProfileQr

/** The QR scan screen's state: the last scanned text, and what a scan leads to. */
class ScanQrViewModel : ViewModel() {
    /** The text of the last code handled. */
    var query: String? = null

    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /** The message (string resource id) to show for a code that is not a profile code. */
    val queryLiveData = MutableLiveData<Int>()

    /** The profile a scanned code points at, for the screen to open. */
    val profileLiveData = MutableLiveData<ProfileQr>()

    suspend fun openProfile(profileQr: ProfileQr) {
        profileLiveData.value = profileQr
    }
}
