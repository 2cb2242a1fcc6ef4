package app.repository

import android.support.v4.media.session.b_2
import api.ImageApi
import nu.veldezo.event_core.util.AppColors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The selected event's selfie overlay and the selfies the user uploads to it. */
class SelfieRepository(private val imageApi: ImageApi) {

    suspend fun fetchOverlay(eventId: Long = AppColors.currentId()) = b_2.h { imageApi.fetchSelfieOverlay(eventId) }

    /** Uploads a JPEG selfie; [allowedToUse] says whether the organiser may use it. */
    suspend fun UploadSelfie(image: ByteArray, allowedToUse: Boolean, eventId: Long = AppColors.currentId()) = b_2.h {
        val part = MultipartBody.Part.createFormData("image", "selfie.jpg", image.toRequestBody("image/jpeg".toMediaType()))
        imageApi.uploadSelfie(eventId, part, allowedToUse)
    }

    suspend fun removeSelfie(selfieId: Long, eventId: Long = AppColors.currentId()) = b_2.h { imageApi.removeSelfie(eventId, selfieId) }
}
