/*
 * Stores every field of the register form in the SavedStateHandle under fixed string keys. The
 * pickers write raw codes through FormState, and LiveData maps turn those codes back into a date,
 * Country or Gender. On each press, register runs the field checks and posts each result to that
 * field's error LiveData. It then checks the terms box and only after that calls the repository
 * from viewModelScope.
 */
package registration

import analytics.AnalyticsEvent
import analytics.AnalyticsSender
import android.content.Context
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.events.MutableEventLiveData
import app.sport.SportIdRepository
import country.data.Country
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import nl.darkbyte.country_data.World
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.R
import result.RegisterEmailResult
import result.RegisterResult

/** A form field's check: [errorReason] (a string resource) applies while [hasError]. */
data class FieldError(val hasError: Boolean, val errorReason: Int = 0)

/** The register form's values, kept in the SavedStateHandle so they survive process death. */
class FormState(private val handle: SavedStateHandle) {
    /**
     * This writes value under key, and any LiveData taken from the handle for that key then emits
     * it.
     */
    fun store(value: Any?, key: String) {
        handle[key] = value
    }
}

/**
 * The SportID registration form: names, e-mail, password, date of birth (yyyy-MM-dd), nationality,
 * gender and the newsletter, terms and age boxes. [register] checks every field and creates the
 * account; [registered] gets its result (the e-mail to validate) when it was created, [onRegisterFailed]
 * the reason when not.
 */
class RegisterViewModel(
    private val handle: SavedStateHandle,
    private val sportIdRepository: SportIdRepository,
    private val analytics: AnalyticsSender,
    private val context: Context,
) : ViewModel() {
    /**
     * This shares the same handle as the properties below, so both read and write one set of keys.
     */
    val formState = FormState(handle)

    /**
     * Each form property reads its key on every access and defaults to "" or false until something
     * is written.
     */
    var firstname: String
        get() = handle["first_name"] ?: ""
        set(value) { handle["first_name"] = value }
    var lastname: String
        get() = handle["last_name"] ?: ""
        set(value) { handle["last_name"] = value }
    var email: String
        get() = handle["email"] ?: ""
        set(value) { handle["email"] = value }
    var password: String
        get() = handle["password"] ?: ""
        set(value) { handle["password"] = value }
    var newsletter: Boolean
        get() = handle["newsletter"] ?: false
        set(value) { handle["newsletter"] = value }
    var termsConditions: Boolean
        get() = handle["terms_conditions"] ?: false
        set(value) { handle["terms_conditions"] = value }
    var agePermission: Boolean
        get() = handle["age_permission"] ?: false
        set(value) { handle["age_permission"] = value }

    /**
     * The "xx" entry is left out, and the rest are sorted by name; selectCountry indexes this
     * list, so a picker must show it in this order.
     */
    val countries: List<Country> = World.getCountries().filter { it.alpha2 != "xx" }.sortedBy { it.name }
    /**
     * The last Gender entry is not offered; selectGender's index refers to this shortened list.
     */
    val genders: List<Gender> = Gender.entries.dropLast(1)

    /**
     * The date is stored as yyyy-MM-dd text (e.g. "1990-05-17") and parsed again on each emission.
     */
    val dateOfBirth: LiveData<Date?> = handle.getLiveData<String?>("date_of_birth", null).map { it?.let(::parseDate) }
    /**
     * This is null when no code is stored or when the stored code is not among countries.
     */
    val nationality: LiveData<Country?> = handle.getLiveData<String?>("country", null).map { code -> countries.firstOrNull { it.alpha2 == code } }
    val gender: LiveData<Gender?> = handle.getLiveData<String?>("gender", null).map { Gender.fromKey(it) }

    /**
     * Each of these receives a FieldError from check on every register press, valid or not.
     */
    val firstnameError = MutableLiveData<FieldError>()
    val lastnameError = MutableLiveData<FieldError>()
    val emailError = MutableLiveData<FieldError>()
    val passwordError = MutableLiveData<FieldError>()
    val dateOfBirthError = MutableLiveData<FieldError>()
    val countryError = MutableLiveData<FieldError>()
    val genderError = MutableLiveData<FieldError>()

    val onRegisterPressed = MutableEventLiveData<Unit>()
    val onRegisterFailed = MutableEventLiveData<String>()
    val registered = MutableEventLiveData<RegisterResult>()
    val onLoginPressed = MutableEventLiveData<Unit>()

    /**
     * This stores the country's alpha2 code, not its position, so the selection survives a
     * reordered list.
     */
    fun selectCountry(index: Int) = formState.store(countries[index].alpha2, "country")

    fun selectGender(index: Int) = formState.store(genders[index].key, "gender")

    fun register() {
        analytics.track(AnalyticsEvent("registration_click_register"))
        // Every entry in the list is evaluated, so all fields show their errors at once; only the
        // e-mail's format check is skipped when it is empty.
        val checks = listOf(
            check(firstnameError, firstname.isNotBlank(), R.string.first_name_validation_empty),
            check(lastnameError, lastname.isNotBlank(), R.string.last_name_validation_empty),
            check(emailError, email.isNotEmpty(), R.string.email_validation_empty) &&
                check(emailError, Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.email_validation_invalid),
            check(passwordError, password.trim().length >= 6, R.string.password_validation_invalid),
            check(dateOfBirthError, dateOfBirth.value != null, R.string.date_of_birth_validation_empty),
            check(countryError, nationality.value != null, R.string.prof_country_empty),
            check(genderError, gender.value != null, R.string.prof_gender_empty),
        )
        // A single failed field stops the press before the terms check and before any network
        // call.
        if (checks.contains(false)) return
        // The terms box is reported through onRegisterFailed as a message rather than a field
        // error; agePermission is only passed along.
        if (!termsConditions) {
            onRegisterFailed.value = context.getString(R.string.terms_and_conditions_dialog_error)
            return
        }
        viewModelScope.launch {
            // The request carries the stored raw codes for date, country and gender, and the
            // password as typed.
            val result = sportIdRepository.register(
                mapOf(
                    "first_name" to firstname, "last_name" to lastname, "email" to email, "password" to password,
                    "date_of_birth" to handle.get<String>("date_of_birth"), "country" to handle.get<String>("country"),
                    "gender" to handle.get<String>("gender"), "newsletter" to newsletter, "age_permission" to agePermission,
                )
            )
            // The e-mail is handed on only when the result carries no error.
            val error = result.error
            if (error == null) registered.value = RegisterEmailResult(email)
            else onRegisterFailed.value = error.detail ?: error.title ?: error.throwable?.localizedMessage ?: "${error.code}"
        }
    }

    /**
     * This only fires the event; moving to login is left to whoever observes it.
     */
    fun login() {
        onLoginPressed.value = Unit
    }

    /**
     * Stores reason even when the field is valid, so hasError alone decides whether it is shown.
     */
    private fun check(target: MutableLiveData<FieldError>, valid: Boolean, reason: Int): Boolean {
        target.value = FieldError(!valid, reason)
        return valid
    }

    /**
     * Locale.US keeps digit parsing the same on every device; text it cannot parse throws
     * ParseException.
     */
    private fun parseDate(text: String): Date? = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)
}
