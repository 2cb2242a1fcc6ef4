package datepicker

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

/**
 * The date-of-birth editor's value callbacks, picked by [kind]: 0 shows loading (the loader instead
 * of the save button), 1 shows the picked date as text, 2 keeps saving off while there is an error.
 */
class DateOfBirthObserverCallback(val fragment: SettingsEditProfileDateOfBirthFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.saveFab.isVisible = p1 != true
                binding.progress.isVisible = p1 == true
            }
            1 -> binding.profileDateOfBirth.text = p1 as String?
            else -> binding.saveFab.isEnabled = p1 == null
        }
        return Unit
    }
}
