package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import imageloading.ImageLoaders
import imagerequests.ImageRequestBuilder
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import setup.SetupViewModel
import util.AppUtils

/** The setup's SetupViewModel as the host pager's fragment holds it (the graph may be gone once the flow ended). */
private fun ProfileSetupImageFragment.setupViewModelOf(): SetupViewModel = (requireParentFragment() as ProfileSetupFragment).setupViewModel

/** The file a photo taken with the camera is written to (one per app, overwritten each time). */
internal fun ProfileSetupImageFragment.createTempImageFile(): File =
    File(requireContext().cacheDir, "images").apply { mkdirs() }.resolve("profile_setup_photo.jpg")

internal fun ProfileSetupImageFragment.createFileProvider(): String = requireContext().packageName + ".fileprovider"

internal fun ProfileSetupImageFragment.createTempUri(): Uri =
    FileProvider.getUriForFile(requireContext(), createFileProvider(), createTempImageFile())

internal fun ProfileSetupImageFragment.onImagePicked(uri: Uri?) {
    uri?.let(imageViewModel::onImageSelected)
}

internal fun ProfileSetupImageFragment.onCameraResult(success: Boolean) {
    if (success) imageViewModel.onImageSelected(createTempUri())
}

internal fun ProfileSetupImageFragment.onPermissionResult(granted: Boolean) {
    if (granted) cameraLauncher.launch(createTempUri())
}

/** CropImageActivity hands the cropped image back under its result extra. */
internal fun ProfileSetupImageFragment.onCropResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    val cropped = result.data?.getParcelableExtra<android.os.Parcelable>(CropImage.CROP_IMAGE_EXTRA_RESULT) as? CropImageView.CropResult
    cropped?.uriContent?.let(imageViewModel::onImageCropped)
}

internal fun ProfileSetupImageFragment.onBackClicked() = setupViewModelOf().previousPage()

/** Without a photo Next picks one from the gallery; with a cropped photo it uploads it. */
internal fun ProfileSetupImageFragment.onNextClicked() {
    if (imageViewModel.imageResult.value != null) imageViewModel.upload() else pickImageLauncher.launch("image/*")
}

internal fun ProfileSetupImageFragment.onProfileLoaded(profile: Profile) {
    if (imageViewModel.imageResult.value == null && profile.avatarUrl != null) {
        val request = ImageRequestBuilder(binding.image.context)
        request.data = Uri.parse(profile.avatarUrl)
        AppUtils.enqueueInto(request, binding.image, ImageLoaders.get(binding.image.context))
    }
}

internal fun ProfileSetupImageFragment.onCropResultChanged(uri: Uri) = cropImage(uri)

internal fun ProfileSetupImageFragment.onImageResultChanged(uri: Uri) {
    val request = ImageRequestBuilder(binding.image.context)
    request.data = uri
    AppUtils.enqueueInto(request, binding.image, ImageLoaders.get(binding.image.context))
    binding.nextButton.setText(R.string.profile6_image_upload)
}

internal fun ProfileSetupImageFragment.onProfileNameChanged(name: String?) {
    binding.title.text = if (!name.isNullOrEmpty()) getString(R.string.profile_image_label, name) else getString(R.string.profile_image_label_secondary)
}

internal fun ProfileSetupImageFragment.onUploadStateChanged(uploaded: Boolean) {
    binding.nextButton.isEnabled = !uploaded
}

/** While uploading nothing can be changed; otherwise tapping the photo takes a new one with the camera. */
internal fun ProfileSetupImageFragment.onLoadingStateChanged(loading: Boolean) {
    setupViewModelOf().setPending(loading)
    binding.nextButton.isEnabled = !loading
    binding.image.setOnClickListener(if (loading) null else { _ -> permissionLauncher.launch(Manifest.permission.CAMERA) })
}

internal fun ProfileSetupImageFragment.onErrorEvent(message: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

internal fun ProfileSetupImageFragment.onFinishEvent(unit: Unit) = setupViewModelOf().nextPage()

/** The checks the cropper makes of its options (the library runs them when the options are built). */
internal fun com.canhub.cropper.CropImageOptions.validate() {
    require(aspectRatioX > 0 && aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
    require(outputCompressQuality in 0..100) { "Cannot set output compress quality outside 0 to 100." }
}
