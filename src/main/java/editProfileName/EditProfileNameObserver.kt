/*
 * A one-argument function object that applies one observed value to the edit-name fragment, with
 * type choosing the target. 0 toggles the save button and the loader, 1 and 2 set an error on the
 * first or last name input, and 3 or any other value passes a String to l on the view model's
 * firstName or lastName.
 */
package editProfileName

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

class EditProfileNameObserver(countryId: SettingsEditProfileNameFragment, type: Int) :
    (Any?) -> Unit {
    val type: Int
    val countryId: SettingsEditProfileNameFragment

    init {
        this.type = type
        this.countryId = countryId
    }

    override operator fun invoke(o: Any?) {
        when (this.type) {
            0 -> {
                // Despite its name, true hides saveButton and shows loader, and false does the
                // reverse.
                val error: Boolean = o as Boolean
                this.countryId.binding.saveButton.isVisible = !error
                this.countryId.binding.loader.isVisible = error
                return
            }

            1 -> {
                // o is cast as a nullable Int, so null is passed to setError, while a non-Int
                // value throws ClassCastException.
                this.countryId.binding.firstNameInput.setError(o as Int?)
                return
            }

            2 -> {
                this.countryId.binding.lastNameInput.setError(o as Int?)
                return
            }

            3 -> {
                val newFirstName: String = o as String
                this.countryId.viewModel.firstName.l(newFirstName)
                return
            }

            else -> {
                // Every type outside 0 to 3 lands here, so an unexpected type is handled as the
                // last-name case, and o must be a String.
                val newLastName: String = o as String
                this.countryId.viewModel.lastName.l(newLastName)
                return
            }
        }
    }
}
