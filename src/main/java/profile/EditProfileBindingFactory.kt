/*
 * A stateless function object that turns the edit-profile root view into its view binding; one
 * shared INSTANCE serves every caller.
 */
package profile

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding

/** Binds the edit-profile screen's layout. */
class EditProfileBindingFactory : (View) -> FragmentSettingsEditProfileBinding {
    override fun invoke(p1: View): FragmentSettingsEditProfileBinding = FragmentSettingsEditProfileBinding.bind(p1)

    companion object {
        @JvmField
        val INSTANCE = EditProfileBindingFactory()
    }
}
