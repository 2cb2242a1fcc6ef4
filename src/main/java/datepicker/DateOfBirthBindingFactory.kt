/*
 * A function object from a view to its binding, with one shared INSTANCE. invoke forwards to the
 * generated bind, which throws when an expected child view is missing.
 */
package datepicker

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding

/** Binds the date-of-birth editor's layout. */
class DateOfBirthBindingFactory : (View) -> FragmentSettingsEditProfileDateOfBirthBinding {
    override fun invoke(p1: View): FragmentSettingsEditProfileDateOfBirthBinding = FragmentSettingsEditProfileDateOfBirthBinding.bind(p1)

    companion object {
        @JvmField
        val INSTANCE = DateOfBirthBindingFactory()
    }
}
