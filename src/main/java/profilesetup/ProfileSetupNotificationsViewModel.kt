package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The notifications step of the profile setup: whether each notification channel is on. */
class ProfileSetupNotificationsViewModel : ViewModel() {
    /** Channel id to enabled, as last read from the device's settings. */
    val channels = MutableLiveData<Map<String, Boolean>>(emptyMap())
    val state: LiveData<Map<String, Boolean>> = channels
}
