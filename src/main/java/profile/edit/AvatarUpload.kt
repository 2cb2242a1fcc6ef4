package profile.edit

import android.support.v4.media.session.b_2
import app.repository.ProfileRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Uploads a JPEG avatar; the profile that comes back is stored. */
suspend fun ProfileRepository.uploadAvatarBlock(avatar: ByteArray) = b_2.h {
    profileApi.uploadAvatar(MultipartBody.Part.createFormData("avatar", "avatar.jpg", avatar.toRequestBody("image/jpeg".toMediaType())))
}.also { result -> b_2.s(result)?.let { saveProfile(it, false) } }
