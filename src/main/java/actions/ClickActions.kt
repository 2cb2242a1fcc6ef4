package actions

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/** Click listeners of the screens, picked by [kind]; 6: the edit-profile screen's photo button picks an image. */
class ClickActions(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as SettingsEditProfileFragment).galleryLauncher.launch("image/*")
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
