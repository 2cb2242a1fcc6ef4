package datepicker

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

/** The date field opens the date picker when it takes focus; [kind] names the field. */
class DateOfBirthFocusListener(val kind: Int, val fragment: SettingsEditProfileDateOfBirthFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) DateOfBirthClickHandler.showPicker(fragment)
    }
}
