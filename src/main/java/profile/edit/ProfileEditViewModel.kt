/*
 * Holds the editable profile form. Each field has a typed V_2 input, and every field except role
 * also has a V_2<Any> state. Each public name without the underscore refers to the same object,
 * not a copy. The coroutine classes in this package read these inputs through the view model, send
 * them with profileRepository and write saveResult. saveStatus and formattedDateOfBirth are built
 * by passing in saveResult and dateOfBirth.
 */
package profile.edit

import androidx.camera.core.c
import androidx.lifecycle.V_2
import androidx.lifecycle.p0_2
import app.dashboard.BindingFactory
import app.repository.ProfileRepository
import app.base.BaseViewModel
import country.data.Country
import java.time.LocalDate
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender
import settings.RoleSelectionTracker

class ProfileEditViewModel(
    val profileRepository: ProfileRepository,
    val preferences: RoleSelectionTracker,
) : BaseViewModel() {
    val firstNameInput = V_2<String>()

    val _firstNameState = V_2<Any>()
    val firstNameState = _firstNameState

    val lastNameInput = V_2<String>()

    val _lastNameState = V_2<Any>()
    val lastNameState = _lastNameState

    val dateOfBirthInput = V_2<LocalDate>()
    /**
     * dateOfBirth and dateOfBirthInput are one object, so a date set through either name is the
     * one UpdateDateOfBirthCoroutine sends.
     */
    val dateOfBirth = dateOfBirthInput

    val formattedDateOfBirth = p0_2.o(dateOfBirth, BindingFactory(5))

    val _dateOfBirthState = V_2<Any>()
    val dateOfBirthState = _dateOfBirthState

    val emailInput = V_2<String>()

    val _emailState = V_2<Any>()
    val emailState = _emailState

    val oldPasswordInput = V_2<String>()

    val _oldPasswordState = V_2<Any>()
    val oldPasswordState = _oldPasswordState

    val newPasswordInput = V_2<String>()

    val _newPasswordState = V_2<Any>()
    val newPasswordState = _newPasswordState

    val countryInput = V_2<Country>()
    val country = countryInput

    val _countryState = V_2<Any>()
    val countryState = _countryState

    val genderInput = V_2<Gender>()
    val gender = genderInput

    val _genderState = V_2<Any>()
    val genderState = _genderState

    val roleInput = V_2<ProfileRole>()
    val role = roleInput

    init {
        V_2("")
    }

    /**
     * The field update coroutines set this to true when b_2.s(result) is non-null; nothing in this
     * package sets it to false, and the avatar upload does not set it.
     */
    val saveResult = V_2<Boolean>()
    val saveStatus = c.f(saveResult)

    /** The same holders under the names the editors use. */
    val firstName = firstNameInput
    val lastName = lastNameInput
    val emailDisplay = emailState
    val countryNameInput get() = loading
}
