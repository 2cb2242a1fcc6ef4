/*
 * Lets the user edit their profile on a list screen backed by a ProfileEditViewModel scoped to
 * this fragment and a StartupViewModel shared with the activity. Four activity-result launchers
 * are registered when the fragment is constructed, and startCrop builds a square crop request
 * whose result comes back through cropLauncher. onViewCreated and onResume paint the status bar
 * black and onPause sets it back, so the colour follows whether this screen is in front. View
 * setup logs one analytics view event each time the view is created and attaches observers that
 * live only as long as that view.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import actions.ClickActions
import analytics.AnalyticsEvent
import android.graphics.Color
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.FragmentDelegates
import androidx.fragment.app.IndexedResultContract
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.canhub.cropper.CropImageActivity
import extensions.NavigationExtensions
import insets.InsetsCompat
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding
import app.eventfilter.FunctionObserver
import profile.edit.CallbackHandler
import profile.EditProfileActions
import profile.EditProfileBindingFactory
import profile.EditProfileInitializers
import profile.edit.ProfileEditViewModel
import profile.StartupEventObserver
import profilelist.ModularAdapter
import app.main.StartupViewModel
import nu.veldezo.event_core.util.AppColors
import analytics.AnalyticsSpeedParams
import com.canhub.cropper.CropImageOptions as CropOptions

class SettingsEditProfileFragment : Hilt_SettingsEditProfileFragment() {

    var adapter: ModularAdapter? = null

    val binding: FragmentSettingsEditProfileBinding by FragmentDelegates.viewBindingDelegate(
        this,
        EditProfileBindingFactory.INSTANCE,
        EditProfileActions(this, 0)
    )
    /**
     * Scoped to this fragment, so it is a separate instance from the ones the country and
     * date-of-birth screens create with the same owner rule.
     */
    val editProfileViewModel by viewModels<ProfileEditViewModel>(ownerProducer = { this })
    /**
     * Shared with the host activity, so every screen that asks activityViewModels for
     * StartupViewModel observes the same navigationEvent.
     */
    private val settingsViewModel by activityViewModels<StartupViewModel>()
    private val navigator by NavigationExtensions.lazyNavController(this)
    fun navigator() = navigator

    /**
     * Activity-result launchers have to be registered before the fragment reaches the created
     * state, which is why all four are field initializers rather than being set up in
     * onViewCreated.
     */
    val galleryLauncher = registerForActivityResult(IndexedResultContract(3), CallbackHandler(this, 1))

    private val cameraLauncher = registerForActivityResult(IndexedResultContract(6), CallbackHandler(this, 2))

    private val documentLauncher = registerForActivityResult(IndexedResultContract(1), CallbackHandler(this, 3))

    // Receives the result of the crop screen started in startCrop
    private val cropLauncher = registerForActivityResult(IndexedResultContract(4), CallbackHandler(this, 4))

    /**
     * The initializer runs once, on the first read of cameraUri, and that value is reused
     * afterwards; cameraUri casts it to Uri on every read.
     */
    private val lazyCameraUri by lazy(EditProfileInitializers(this, 1))
    val cameraUri get() = lazyCameraUri as Uri

    /**
     * Opens the crop screen for the image at uri with a fixed 1:1 aspect ratio, with flipping,
     * rotation and multi-touch turned off and rotationDegrees set to 90.
     */
    fun startCrop(uri: Uri) {
        val options = CropOptions().apply {
            multiTouchEnabled = false
            allowFlipping = false
            allowRotation = false
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
            rotationDegrees = 90
        }
        val context = requireContext()
        options.validate()
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        // Source and options travel inside one nested bundle under these keys, which the crop
        // activity reads back when it starts.
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onPause() {
        super.onPause()
        // Replaces the black status bar set in onViewCreated and onResume when this screen is paused.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.black_60)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.statusBarColor = Color.BLACK
        // Sent on every view creation, so a screen whose view is rebuilt logs the view again.
        editProfileViewModel.preferences.tracker.track(AnalyticsEvent("profile_settings_view", AnalyticsSpeedParams()))
        InsetsCompat.setOnApplyWindowInsetsListener(binding.root, CallbackHandler(this, 0))
        binding.cropImageButton.setOnClickListener(ClickActions(6, this))
        binding.progress.indeterminateTintList = AppColors.primaryTint()
        // Kept in the adapter field as well as set on the list, so other code of this fragment can
        // reach it after setup.
        adapter = ModularAdapter(EditProfileActions(this, 2), null)
        binding.list.adapter = adapter
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed and added
        // again for each new view, so they never update a view that is gone.
        settingsViewModel.navigationEvent.observe(viewLifecycleOwner, StartupEventObserver(0, this))
        editProfileViewModel.countryNameInput.observe(viewLifecycleOwner, FunctionObserver(EditProfileActions(this, 1), 7))
    }
}

/** Checks the options' values: the cropper checks them as it builds options, so a copy runs the checks. */
private fun CropOptions.validate() {
    copy()
}
