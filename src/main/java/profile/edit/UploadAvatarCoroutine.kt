/*
 * Decodes the image at imageUri, re-encodes it through AppUserService and uploads the bytes as the
 * avatar.
 */
package profile.edit

import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.session.b_2
import image.readImageBytes
import service.AppUserService

/**
 * Upload the selected avatar image.
 */
class UploadAvatarCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val imageUri: Uri,
) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        // If reading gives null, nothing is uploaded and loading still stops.
        imageUri.readImageBytes()?.let { bytes ->
            val avatar = AppUserService.toByteArray(
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!,
            )

            // saveResult is not set here, unlike in the field updates.
            b_2.s(
                viewModel.profileRepository
                    .uploadAvatarBlock(avatar),
            )
        }
        viewModel.stopLoading()
    }
}
