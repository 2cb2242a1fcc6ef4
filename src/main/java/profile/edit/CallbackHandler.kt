/*
 * Serves as the window-insets listener, the activity-result callback and the profile observer for
 * the edit-profile screens; the interface method that is called decides the role. Activity results
 * are told apart by their type: a picked Uri, a camera success flag, or a crop activity's result.
 * The observer branches on the target's fragment type and fills only the inputs whose view-model
 * value is still null.
 */
package profile.edit

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImage
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

/**
 * The edit-profile screens' callbacks, picked by [kind]. On the edit-profile screen: 0 keeps it clear
 * of the system bars, 1-3 crop a picked, photographed or opened image, 4 uploads the cropped one as
 * the avatar and syncs the profile. 4-6 on the e-mail, gender and name editors: the stored profile fills the fields not
 * yet edited.
 */
class CallbackHandler(val kind: Int, val target: Any?) :
    ActivityResultCallback<Any?>, OnApplyWindowInsetsListener, Observer<Any?> {

    constructor(fragment: SettingsEditProfileFragment, kind: Int) : this(kind, fragment as Any?)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top and bottom padding follow the system bars. The insets are returned without
        // being consumed, so child views still receive them.
        v.updatePadding(top = bars.top, bottom = bars.bottom)
        return insets
    }

    override fun onActivityResult(result: Any?) {
        // Every activity result assumes the target is the edit-profile screen; any other target
        // throws ClassCastException.
        val fragment = target as SettingsEditProfileFragment
        when (result) {
            is Uri -> fragment.startCrop(result)
            // true means the camera saved a picture to cameraUri; a false or null result matches
            // no branch and is ignored.
            true -> fragment.startCrop(fragment.cameraUri)
            is ActivityResult -> {
                @Suppress("DEPRECATION")
                val uri = result.data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)?.uriContent
                if (uri != null) {
                    val viewModel = fragment.editProfileViewModel
                    viewModel.viewModelScope.launch {
                        // The upload finishes before the sync starts, so the refreshed profile
                        // already includes the new avatar.
                        UploadAvatarCoroutine(viewModel, uri)()
                        // The new avatar reaches the screens through the refreshed profile.
                        ProfileSyncCoroutine(viewModel) {}()
                    }
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        // A null profile stops here; a value that is not a Profile throws ClassCastException.
        val profile = value as Profile? ?: return
        when (val fragment = target) {
            is SettingsEditProfileEmailFragment -> if (fragment.viewModel.emailInput.value == null) {
                fragment.binding.emailInput.editText?.setText(profile.email)
            }
            is SettingsEditProfileGenderFragment -> if (fragment.viewModel.gender.value == null) {
                profile.gender?.let { fragment.viewModel.gender.value = it }
            }
            is SettingsEditProfileNameFragment -> {
                // Each part of the name is checked separately, so editing one part does not stop
                // the other from being filled.
                if (fragment.viewModel.firstNameInput.value == null) fragment.binding.firstNameInput.editText?.setText(profile.firstName)
                if (fragment.viewModel.lastNameInput.value == null) fragment.binding.lastNameInput.editText?.setText(profile.lastName)
            }
        }
    }
}
