/*
 * One setup page where the user picks or photographs a profile image, crops it to a square and
 * moves on. Picked and captured images come back through activity result launchers. cropImage then
 * sends a chosen Uri to the cropper activity, whose result returns through cropLauncher.
 * ImageViewModel exposes the profile, name, crop and image results, plus upload, loading, error
 * and finish state, and each is observed for the life of the view. The status bar is black while
 * this page is shown, and onPause sets it back to slate_50.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.c
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding
import setup.ImageViewModel
import setup.SetupViewModel
import nu.veldezo.event_core.util.AppColors

@AndroidEntryPoint
class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {

    val binding by c.X(this, FragmentProfileSetupImageBinding::bind)
    /**
     * Fragment-scoped, so it is cleared when this fragment is destroyed for good. SetupViewModel
     * lives on with the profile_setup_graph entry.
     */
    val imageViewModel by viewModels<ImageViewModel>()
    private val setupViewModel by hiltNavGraphViewModels<SetupViewModel>(R.id.profile_setup_graph)

    /**
     * These launchers are registered as property initializers, so registration happens before the
     * fragment is created, as result launchers require.
     */
    internal val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onImagePicked(uri)
        }

    /**
     * TakePicture reports only a success flag. The image itself is written to the Uri supplied at
     * launch.
     */
    internal val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraResult(success)
        }

    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * Launcher for the cropping activity.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCropResult(result)
        }

    /**
     * Each of these lazies builds its value on first access and reuses it afterwards.
     */
    private val lazyTempFile = lazy {
        createTempImageFile()
    }

    private val lazyTempUri = lazy {
        createTempUri()
    }

    private val lazyFileProvider = lazy {
        createFileProvider()
    }

    /**
     * Opens the cropping activity for the given image with a square aspect ratio.
     */
    fun cropImage(uri: Uri) {
        // A 1:1 ratio with fixAspectRatio locks the crop frame to a square, and rotation and
        // flipping are turned off. Output is compressed at quality 90 out of 100.
        val options = CropImageOptions().apply {
            allowCounterRotation = false
            allowRotation = false
            allowFlipping = false
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
            outputCompressQuality = 90
        }
        val context = requireContext()
        // Checks the options before they are sent, so invalid settings fail here rather than
        // inside the cropper activity.
        options.validate()
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        // The source Uri and the options travel together inside one bundle stored under
        // CROP_IMAGE_EXTRA_BUNDLE, the layout CropImageActivity expects.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, because onPause resets it to slate_50.
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onPause() {
        super.onPause()

        // Restore status bar color
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.slate_50)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Also set here, before the first resume; onResume sets it again afterwards.
        requireActivity().window.statusBarColor = Color.BLACK
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            windowInsets
        }

        // Runs once, using whatever values exist when the view is created. If profileName holds
        // text, the label is formatted with the name taken from profile, and an absent profile
        // inserts an empty string. Otherwise the secondary label is shown.
        binding.title.text = if (!imageViewModel.profileName.value.isNullOrEmpty()) {
            getString(
                R.string.profile_image_label,
                imageViewModel.profile.value?.name ?: ""
            )
        } else {
            getString(R.string.profile_image_label_secondary)
        }

        // Setup buttons
        binding.backButton.setOnClickListener { onBackClicked() }

        binding.nextButton.apply {
            setTextColor(AppColors.primaryColor())

            setOnClickListener {
                onNextClicked()
            }
        }

        // Observe profile state
        imageViewModel.profile.observe(viewLifecycleOwner) { event ->
            onProfileLoaded(event)
        }

        // Observe crop result
        c.C(imageViewModel.cropResult, viewLifecycleOwner) { event ->
            onCropResultChanged(event)
        }

        // Observe the imageResult LiveData
        c.C(imageViewModel.imageResult, viewLifecycleOwner) { event ->
            onImageResultChanged(event)
        }

        // Observe the profile name
        imageViewModel.profileName.observe(viewLifecycleOwner) { event ->
            onProfileNameChanged(event)
        }

        // Observe the upload state
        imageViewModel.uploadState.observe(viewLifecycleOwner) { event ->
            onUploadStateChanged(event)
        }

        imageViewModel.loadingState.observe(viewLifecycleOwner) { event ->
            onLoadingStateChanged(event)
        }

        imageViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            onErrorEvent(event)
        }

        imageViewModel.finishEvent.observe(viewLifecycleOwner) { event ->
            onFinishEvent(event)
        }
    }

    companion object
}
