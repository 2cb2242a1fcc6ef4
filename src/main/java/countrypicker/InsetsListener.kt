/*
 * Pads the country editor's root view by the system bar insets whenever insets are applied.
 */
package countrypicker

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

/** Keeps the country editor clear of the system bars. */
class InsetsListener(val fragment: SettingsEditProfileCountryFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only top and bottom padding are replaced by the bar insets. Left and right padding are
        // left unchanged.
        v.updatePadding(top = bars.top, bottom = bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
