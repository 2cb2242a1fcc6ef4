package pincode

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.MutableEventLiveData
import app.repository.ParticipantRepository
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.NetworkError

/**
 * Following the private participant "participantId" (navigation argument) with its PIN: digits are
 * entered one by one; a full PIN is sent, and the participant comes back in [pinAccepted], a wrong
 * PIN fires [pinError], any other failure lands in [error]. A scanned profile QR with a participant
 * accepts that participant without a PIN.
 */
class FollowPinCodeViewModel(
    private val handle: SavedStateHandle,
    private val participantRepository: ParticipantRepository,
) : ViewModel() {
    private val participantId: Long get() = handle.get<Long>("participantId") ?: -1L

    private val mutablePinCode = MutableLiveData("")
    val pinCode: LiveData<String> = mutablePinCode

    /** A PIN handed in with the navigation arguments; a full one is sent at once. */
    val initialPinCode = object : V_2<String>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            value.orEmpty().filter(Char::isDigit).take(PIN_LENGTH).forEach { addDigit(it.toString()) }
        }
    }

    val loading = MutableLiveData(false)
    val error = MutableLiveData<NetworkError>()
    val pinAccepted = MutableEventLiveData<Long>()
    val pinError = MutableEventLiveData<Unit>()
    val scanRequested = MutableEventLiveData<Unit>()

    fun addDigit(digit: String) {
        val pin = mutablePinCode.value.orEmpty()
        if (loading.value == true || pin.length >= PIN_LENGTH) return
        mutablePinCode.value = pin + digit
        if (pin.length + 1 == PIN_LENGTH) submit(pin + digit)
    }

    /** A pad key's value (0-9). */
    fun addDigit(digit: Int) = addDigit(digit.toString())

    fun removeDigit() {
        if (loading.value == true) return
        mutablePinCode.value = mutablePinCode.value.orEmpty().dropLast(1)
    }

    fun onScanClicked() {
        scanRequested.value = Unit
    }

    /** A scanned profile's result, for the screen to open its participant (ActionDispatcher 9). */
    val scanResult = MutableEventLiveData<Bundle>()

    fun onQrScanned(bundle: Bundle) {
        scanResult.value = bundle
    }

    /** After a failure the PIN is cleared for a new try. */
    fun handleError(error: NetworkError) {
        mutablePinCode.value = ""
    }

    private fun submit(pin: String) {
        loading.value = true
        viewModelScope.launch {
            val result = participantRepository.updatePincode(participantId, pin)
            loading.value = false
            val failure = result.error
            when {
                failure == null -> result.data?.let { pinAccepted.value = it.id }
                failure.code == 403 || failure.code == 422 -> {
                    mutablePinCode.value = ""
                    pinError.value = Unit
                }
                else -> error.value = failure
            }
        }
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
