/*
 * Binds the gender editor's root view to its generated view binding, through one shared stateless
 * INSTANCE.
 */
package editprofilegender

import android.view.View
import databinding.SettingsEditProfileGenderBinding

/** Binds the gender editor's layout. */
class GenderBindingFactory : (View) -> SettingsEditProfileGenderBinding {
    override fun invoke(p1: View): SettingsEditProfileGenderBinding = SettingsEditProfileGenderBinding.bind(p1)

    companion object {
        @JvmField
        val INSTANCE = GenderBindingFactory()
    }
}
