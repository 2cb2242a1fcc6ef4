package setup

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.session.b_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.events.LiveEvent
import app.repository.ProfileRepository
import dagger.MembersInjector
import entrypoints.EntryPointAccessors
import image.readImageBytes
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import profile.edit.uploadAvatarBlock
import service.AppUserService

/**
 * The photo step: a picked or taken image goes to cropping, the cropped one is shown, and
 * uploading it as the profile's avatar ends the step.
 */
class ImageViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var profileRepository: ProfileRepository

    init {
        @Suppress("UNCHECKED_CAST")
        (EntryPointAccessors.get(MembersInjector::class.java, application) as MembersInjector<Any>).injectMembers(this)
    }

    /** The stored profile; nothing is handed on while none is stored yet. */
    val profile: LiveData<Profile> = MediatorLiveData<Profile>().apply {
        addSource(profileRepository.observeProfile()) { stored -> stored?.let { value = it } }
    }

    val profileName: LiveData<String?> = profile.map { it?.firstName }

    /** An image to crop before it can be used. */
    val cropResult = LiveEvent<Uri>(1)

    /** The cropped image, ready to upload. */
    val imageResult = MutableLiveData<Uri>()

    /** True once the avatar is uploaded. */
    val uploadState = MutableLiveData(false)

    val loadingState = MutableLiveData(false)

    val errorEvent = LiveEvent<Int>(1)

    val finishEvent = LiveEvent<Unit>(1)

    fun onImageSelected(uri: Uri) {
        cropResult.value = uri
    }

    fun onImageCropped(uri: Uri) {
        imageResult.value = uri
    }

    fun upload() {
        val uri = imageResult.value ?: return
        viewModelScope.launch {
            loadingState.value = true
            val bytes = uri.readImageBytes()
            val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            val uploaded = bitmap != null && b_2.s(profileRepository.uploadAvatarBlock(AppUserService.toByteArray(bitmap))) != null
            loadingState.value = false
            uploadState.value = uploaded
            if (uploaded) finishEvent.value = Unit else errorEvent.value = R.string.prof_image_failed
        }
    }
}
