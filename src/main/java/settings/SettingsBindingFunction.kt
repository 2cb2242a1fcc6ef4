package settings

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsBinding

// Binds the settings layout; throws when a required child view is missing.
object SettingsBindingFunction : Function1<View, FragmentSettingsBinding> {
    /**
     * Nothing is cached, so each call binds the given view anew.
     */
    override operator fun invoke(view: View): FragmentSettingsBinding {
        return FragmentSettingsBinding.bind(view)
    }
}
