package app.viewmodel2

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.MutableEventLiveData
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The private-account PIN page of the settings (the screen's PinCodeViewModel): a full PIN is
 * saved on the profile, which makes the account private (others then need it to follow); removing
 * it makes the account public again. Created by the DI graph (SwitchingProvider).
 */
class SettingsDetailViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /** A request's state: [success] once the profile took it, [loading] while it runs. */
    class RequestState(val success: Boolean, val loading: Boolean)

    private val mutableSave = MutableLiveData<RequestState>()
    val saveLiveData: LiveData<RequestState> = mutableSave

    private val mutableRemove = MutableLiveData<RequestState>()
    val removeLiveData: LiveData<RequestState> = mutableRemove

    /** Fires when the entered digits are to be cleared (the PIN was not taken). */
    val clearDigitsLiveData = MutableEventLiveData<Unit>()

    /** Fires when a request starts. */
    val events = MutableEventLiveData<Unit>()

    private val mutablePinCodeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Fires when the account can no longer take a PIN (signed out), and the page closes. */
    val pinCodeEvent: SharedFlow<Unit> = mutablePinCodeEvent

    fun savePinCode(pinCode: String) {
        if (pinCode.length != PIN_LENGTH || !pinCode.all(Char::isDigit)) {
            clearDigitsLiveData.value = Unit
            return
        }
        update(mutableSave, mapOf("pincode" to pinCode, "is_private" to true))
    }

    fun removePinCode() = update(mutableRemove, mapOf("pincode" to null, "is_private" to false))

    private fun update(state: MutableLiveData<RequestState>, settings: Map<String, Any?>) {
        if (state.value?.loading == true) return
        state.value = RequestState(false, true)
        events.value = Unit
        viewModelScope.launch {
            val result = profileRepository.updateSettings(settings)
            val profile = b_2.s(result)
            if (profile == null) clearDigitsLiveData.value = Unit
            state.value = RequestState(profile != null, false)
            if (result.error?.code == 401 || result.error?.code == 403) mutablePinCodeEvent.emit(Unit)
        }
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
