/*
 * Binds the e-mail editor's root view to its generated view binding, through one shared stateless
 * INSTANCE.
 */
package editprofileemail

import android.view.View
import databinding.SettingsEditProfileEmailBinding

/** Binds the e-mail editor's layout. */
class EmailActionHandler : (View) -> SettingsEditProfileEmailBinding {
    override fun invoke(p1: View): SettingsEditProfileEmailBinding = SettingsEditProfileEmailBinding.bind(p1)

    companion object {
        @JvmField
        val INSTANCE = EmailActionHandler()
    }
}
