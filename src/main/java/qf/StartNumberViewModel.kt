package qf

import android.app.Application
import android.support.v4.media.session.b_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.LiveEvent
import app.repository.ProfileRepository
import dagger.MembersInjector
import entrypoints.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import selfie.TemplateService

/** What saving a start number came to. */
sealed class StartNumberEvent {
    data class Saved(val startNumber: String) : StartNumberEvent()
    object Failed : StartNumberEvent()
}

/**
 * Connecting a start number (bib) to the profile: the typed number is checked as it changes and
 * saved on the profile; the screen hears the outcome through [events].
 */
class StartNumberViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var analytics: TemplateService

    init {
        @Suppress("UNCHECKED_CAST")
        (EntryPointAccessors.get(MembersInjector::class.java, application) as MembersInjector<Any>).injectMembers(this)
    }

    private val mutableStartNumber = MutableLiveData<String?>(handle.get<String>("startNumber"))
    val startNumber: LiveData<String?> = mutableStartNumber

    private val mutableValid = MutableLiveData(isValid(mutableStartNumber.value))
    val valid: LiveData<Boolean> = mutableValid

    private val mutableMessage = MutableLiveData<Int?>()
    val message: LiveData<Int?> = mutableMessage

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val events = LiveEvent<StartNumberEvent>(1)

    fun onStartNumberChanged(input: String) {
        val number = input.trim()
        if (number == mutableStartNumber.value) return
        mutableStartNumber.value = number
        mutableValid.value = isValid(number)
        mutableMessage.value = null
    }

    fun save() {
        val number = mutableStartNumber.value?.trim()
        if (!isValid(number) || mutableIsLoading.value == true) return
        viewModelScope.launch {
            mutableIsLoading.value = true
            val profile = b_2.s(b_2.h { profileRepository.profileApi.updateProfile(mapOf("start_number" to number)) })
            profile?.let { profileRepository.saveProfile(it, false) }
            mutableIsLoading.value = false
            if (profile != null) {
                events.value = StartNumberEvent.Saved(number!!)
            } else {
                mutableMessage.value = R.string.profile6_start_number_failed
                events.value = StartNumberEvent.Failed
            }
        }
    }

    /** Removes the start number from the profile; the number shown is cleared when that worked. */
    suspend fun removeStartNumber() {
        mutableIsLoading.value = true
        val profile = b_2.s(b_2.h { profileRepository.profileApi.updateProfile(mapOf("start_number" to null)) })
        profile?.let { profileRepository.saveProfile(it, false) }
        mutableIsLoading.value = false
        if (profile != null) {
            mutableStartNumber.value = null
            mutableValid.value = false
        } else {
            mutableMessage.value = R.string.profile6_start_number_failed
        }
    }

    private fun isValid(number: String?) = !number.isNullOrBlank() && number.trim().length <= MAX_LENGTH

    private companion object {
        const val MAX_LENGTH = 10
    }
}
