/*
 * Function object that turns the country editor's root view into its view binding. INSTANCE is one
 * shared object that holds no state.
 */
package countrypicker

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding

/** Binds the country editor's layout. */
class CountryBindingFactory : (View) -> FragmentSettingsEditProfileCountryBinding {
    /**
     * The view must contain the ids the binding expects, otherwise bind fails.
     */
    override fun invoke(p1: View): FragmentSettingsEditProfileCountryBinding = FragmentSettingsEditProfileCountryBinding.bind(p1)

    companion object {
        @JvmField
        val INSTANCE = CountryBindingFactory()
    }
}
