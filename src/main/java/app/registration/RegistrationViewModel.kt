/*
 * Holds the form state and validation for the registration, login and password-reset screens.
 * Field text, checkbox values, country, gender and date of birth are kept in the SavedStateHandle,
 * so they survive process recreation, and the getters read them with empty or false defaults. Each
 * check sets an error LiveData to a string resource id, or to null when the field passes, and
 * tracks an analytics event when it fails. login, register and resetPassword first run every check
 * they need, and only when all of them pass do they launch the matching perform call in
 * viewModelScope.
 */
package app.registration

import nu.veldezo.sportid.R
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsSender as Analytics
import analytics.AnalyticsEvent
import app.events.MutableEventLiveData
import app.sport.SportIdRepository
import kotlinx.coroutines.launch
import nl.darkbyte.country_data.World
import nu.veldezo.shared.data.model.Gender
import java.util.Locale

internal class RegistrationViewModel(
    val savedStateHandle: SavedStateHandle,
    val sportIdRepository: SportIdRepository,
    private val analytics: Analytics
) : ViewModel() {

    val navigationEvent = MutableEventLiveData<Int>()
    val toastEvent = MutableEventLiveData<Int>()

    /**
     * The error LiveData hold a string resource id to show, or null to clear the message.
     */
    val emailError = MutableLiveData<Int?>()
    val passwordError = MutableLiveData<Int?>()
    val currentPasswordError = MutableLiveData<Int?>()
    val newPasswordError = MutableLiveData<Int?>()
    val firstNameError = MutableLiveData<Int?>()
    val lastNameError = MutableLiveData<Int?>()
    /**
     * An empty string means no date of birth has been chosen yet.
     */
    val dateOfBirth = savedStateHandle.getLiveData("date_of_birth", "")
    val dateOfBirthError = MutableLiveData<Int?>()
    /**
     * Unlike the error LiveData above, termsError and ageError are one-shot events.
     */
    val termsError = MutableEventLiveData<Int>()
    val ageError = MutableEventLiveData<Int>()
    
    val passwordEvent = MutableEventLiveData<Unit>()
    val genderEvent = MutableEventLiveData<Unit>()
    val countryEvent = MutableEventLiveData<Unit>()
    val sportEvent = MutableEventLiveData<Unit>()

    /**
     * Stores the country's alpha-2 code, by default the one for the device locale's country, and
     * exposes that country's name.
     */
    val country = savedStateHandle.getLiveData("country", World.getCountry(Locale.getDefault().country).alpha2).map { World.getCountry(it).name }
    /**
     * This key has no default, so the mapped LiveData emits nothing until a gender has been
     * stored.
     */
    val gender = savedStateHandle.getLiveData<Gender>("gender").map { it.name }
    var newsletter: Boolean
        get() = savedStateHandle["newsletter"] ?: false
        set(value) {
            // Every assignment is tracked, even when the value does not change, and the event is
            // sent before the value is stored.
            analytics.track(AnalyticsEvent(if (value) "registration_check_newsletter" else "registration_uncheck_newsletter"))
            savedStateHandle["newsletter"] = value
        }
    var termsConditions: Boolean
        get() = savedStateHandle["terms_conditions"] ?: false
        set(value) {
            analytics.track(AnalyticsEvent(if (value) "registration_check_terms" else "registration_uncheck_terms"))
            savedStateHandle["terms_conditions"] = value
        }

    // Age confirmed based on user date of birth and current date
    val ageConfirmed = dateOfBirth.map { !it.isNullOrEmpty() && RacesApp.today.minusYears(13) >= it.toDate().toMapboxFormat().toLocalDate() }
    // User checked / unchecked the age permission checkbox
    val agePermission: Boolean
        get() = savedStateHandle["age_permission"] ?: false

    /**
     * Built once when the ViewModel is created.
     */
    val countries = loadCountries()
    val genders = Gender.values().toList()
    val currentPassword: String
        get() = savedStateHandle["current_password"] ?: ""
    val newPassword: String
        get() = savedStateHandle["new_password"] ?: ""
    val password: String
        get() = savedStateHandle["password"] ?: ""
    val firstName: String
        get() = savedStateHandle["first_name"] ?: ""
    val lastName: String
        get() = savedStateHandle["last_name"] ?: ""
    var email: String
        get() = savedStateHandle["email"] ?: ""
        set(value) {
            savedStateHandle["email"] = value
        }

    fun validateEmail(): Boolean {
        var success = true
        // Empty is checked before the pattern so that it gets its own message.
        if (email.isEmpty()) {
            success = false
            emailError.value = R.string.email_validation_empty
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            success = false
            emailError.value = R.string.email_validation_invalid
        } else {
            emailError.value = null
        }
        if (!success) {
            analytics.track(AnalyticsEvent("registration_failed_email"))
        }
        return success
    }

    fun validatePassword(): Boolean {
        var success = true
        if (password.isEmpty()) {
            success = false
            passwordError.value = R.string.password_validation_empty
        } else if (TextUtils.getTrimmedLength(password) < 6) {
            success = false
            passwordError.value = R.string.password_validation_invalid
        } else {
            passwordError.value = null
        }
        if (!success) {
            analytics.track(AnalyticsEvent("registration_failed_password"))
        }
        return success
    }

    fun login() {
        analytics.track(AnalyticsEvent("login_click_login"))
        // The list is built eagerly, so both checks always run and both errors show, unlike &&
        // which would skip the password check.
        listOf(validateEmail(), validatePassword()).run {
            if (!contains(false)) {
                viewModelScope.launch {
                    performLogin(this@RegistrationViewModel)
                }
            }
        }
    }

    fun register() {
        analytics.track(AnalyticsEvent("registration_click_register"))
        val firstNameValid = if (firstName.isEmpty()) {
            firstNameError.value = R.string.first_name_validation_empty
            analytics.track(AnalyticsEvent("registration_failed_firstname"))
            false
        } else {
            firstNameError.value = null
            true
        }
        val lastNameValid = if (lastName.isEmpty()) {
            lastNameError.value = R.string.last_name_validation_empty
            analytics.track(AnalyticsEvent("registration_failed_lastname"))
            false
        } else {
            lastNameError.value = null
            true
        }
        // The current value is read directly, and both null and empty count as missing.
        val dateOfBirthValid = if (dateOfBirth.value.isNullOrEmpty()) {
            dateOfBirthError.value = R.string.date_of_birth_validation_empty
            analytics.track(AnalyticsEvent("registration_failed_date_of_birth"))
            false
        } else {
            dateOfBirthError.value = null
            true
        }
        val emailValid = validateEmail()
        val passwordValid = validatePassword()
        val termsValid = if (termsConditions) {
            termsError.value = null
            true
        } else {
            termsError.value = R.string.terms_and_conditions_dialog_error
            analytics.track(AnalyticsEvent("registration_failed_terms"))
            false
        }
        // A mapped LiveData only computes while it has an active observer; a null value counts as
        // not confirmed and lets the age check pass.
        val ageValid = if (ageConfirmed.value == true) {
            // Users confirmed as 13 or older must also have the age permission checkbox ticked.
            if (agePermission) {
                ageError.value = null
                true
            } else {
                ageError.value = 1
                analytics.track(AnalyticsEvent("registration_failed_age"))
                false
            }
        } else {
            true
        }
        // All seven checks have already run, so every error is shown, and one false blocks the
        // request.
        listOf(firstNameValid, lastNameValid, dateOfBirthValid, emailValid, passwordValid, termsValid, ageValid).run {
            if (!contains(false)) {
                viewModelScope.launch {
                    performRegister(this@RegistrationViewModel)
                }
            }
        }
    }

    fun resetPassword() {
        analytics.track(AnalyticsEvent("forgot_password_click_reset_password"))
        // A reset only needs a valid email address.
        if (validateEmail()) {
            viewModelScope.launch {
                performResetPassword(this@RegistrationViewModel)
            }
        }
    }

    /**
     * Drops the entry whose alpha2 is "xx" and sorts the rest by name.
     */
    private fun loadCountries() =
        World.getCountries().filter { it.alpha2 != "xx" }.sortedWith(compareBy { it.name })
}
