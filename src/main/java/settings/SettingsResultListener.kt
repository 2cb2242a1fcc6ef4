/*
 * Serves the settings fragment both as an activity-result callback, whose behaviour the id picks,
 * and as a window-insets listener, which ignores the id. Results act only on RESULT_OK: id 0
 * navigates to the email destination, and other ids may start a profile refresh.
 */
package settings

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import directions.EmailDirections
import flags.FeatureFlags
import kotlinx.coroutines.launch
import navigation.ParticipantNavigation
import nu.veldezo.event_core.feature.settings.SettingsFragment
import app.eventfilter.ProviderFactory

class SettingsResultListener(
    @JvmField val fragment: SettingsFragment,
    @JvmField val id: Int
) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Left, right and top margins follow the system bars; the bottom margin is left as it was.
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layout = fragment.binding.layout
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = systemBarInsets.left
        params.rightMargin = systemBarInsets.right
        params.topMargin = systemBarInsets.top
        // Reassigning layoutParams makes the layout apply the changed margins.
        layout.layoutParams = params
        // The insets are returned unchanged rather than consumed.
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {
        when (id) {
        0 -> {
            // -1 is Activity.RESULT_OK; a cancelled result or a missing extra_email leaves the
            // screen where it is.
            if (result.resultCode == -1) {
                val email: String? = result.data?.getStringExtra("extra_email")
                if (email != null) {
                    ParticipantNavigation.navigate(fragment.preferences, EmailDirections(email))
                }
            }
            return
        }
        else -> {
            if (result.resultCode == -1) {
                val settingsViewModel = fragment.settingsViewModel
                val profileProvider = ProviderFactory(4, fragment)
                if (FeatureFlags.isEnabled()) {
                    // Runs in viewModelScope, so the refresh is cancelled when the view model is
                    // cleared; with the flag off nothing is launched.
                    settingsViewModel.viewModelScope.launch(block = SettingsRefreshTask(settingsViewModel, profileProvider))
                }
            }
            return
        }
        }
    }
}
