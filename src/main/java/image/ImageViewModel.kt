package image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.MutableEventLiveData
import app.sport.SportIdRepository
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R
import nu.veldezo.sportid.image.`ImageViewModel$Type`

/**
 * The SportID image screen: submits the account or location image [imageId] of [type]. A submitted
 * image reports [events] (RESULT_OK), a cancelled screen [stateEvents] (RESULT_CANCELED); both close
 * it through [finishEvents]. [state] is true while submitting, [errors] holds the last failure.
 */
class ImageViewModel(private val sportIdRepository: SportIdRepository) : ViewModel() {
    var type = `ImageViewModel$Type`.ACCOUNT
    var imageId = 0L

    val events = MutableEventLiveData<Unit>()
    val stateEvents = MutableEventLiveData<Unit>()
    val errorEvents = MutableEventLiveData<String>()
    val finishEvents = MutableEventLiveData<Unit>()

    val state = MutableLiveData(false)
    val errors = MutableLiveData<Int?>()

    fun onSubmitClicked() {
        if (state.value == true) return
        state.value = true
        viewModelScope.launch {
            val result = sportIdRepository.submitImage(type.name.lowercase(), imageId)
            state.value = false
            val error = result.error
            if (error == null) {
                errors.value = null
                events.value = Unit
                finishEvents.value = Unit
            } else {
                errors.value = R.string.prof_image_failed
                errorEvents.value = error.detail ?: error.title ?: error.throwable?.localizedMessage ?: ""
            }
        }
    }

    fun onRetryClicked() = onSubmitClicked()

    fun onCancelClicked() {
        stateEvents.value = Unit
        finishEvents.value = Unit
    }

    fun onCloseClicked() = onCancelClicked()

    fun onDoneClicked() {
        finishEvents.value = Unit
    }
}
