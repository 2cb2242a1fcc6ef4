package profile

import android.net.Uri
import java.io.File
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/** Values the edit-profile screen makes on first use; [kind] 1: the file a camera picture goes to. */
class EditProfileInitializers(val fragment: SettingsEditProfileFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> Uri.fromFile(File(fragment.requireContext().cacheDir, "avatar_camera.jpg"))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
