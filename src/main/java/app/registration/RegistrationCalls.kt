package app.registration

import android.support.v4.media.session.b_2
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import nu.veldezo.sportid.R

/** The app's clock for the account forms. */
internal object RacesApp {
    val today: LocalDate get() = LocalDate.now()
}

/** A form date (yyyy-MM-dd) as a Date. */
internal fun String.toDate(): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)!!

/** The date in the device's zone, as the date pickers show it. */
internal fun Date.toMapboxFormat(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

/** What a navigation event of the account forms reports: the account signed in or was created. */
internal const val NAVIGATION_SIGNED_IN = 0
internal const val NAVIGATION_REGISTERED = 1

/** Logs in with the form's email and password; success hands on a navigation event. */
internal suspend fun performLogin(viewModel: RegistrationViewModel) {
    val result = viewModel.sportIdRepository.login(viewModel.email, viewModel.password)
    if (b_2.s(result) != null) viewModel.navigationEvent.value = NAVIGATION_SIGNED_IN
    else viewModel.toastEvent.value = R.string.vmb_login_failed
}

/** Creates the account from the form's fields; success signs in and hands on a navigation event. */
internal suspend fun performRegister(viewModel: RegistrationViewModel) {
    val handle = viewModel.savedStateHandle
    val fields = mapOf(
        "first_name" to viewModel.firstName,
        "last_name" to viewModel.lastName,
        "email" to viewModel.email,
        "password" to viewModel.password,
        "date_of_birth" to viewModel.dateOfBirth.value,
        "country" to handle.get<String>("country"),
        "gender" to handle.get<nu.veldezo.shared.data.model.Gender>("gender")?.key,
        "newsletter" to viewModel.newsletter,
    )
    val result = viewModel.sportIdRepository.register(fields)
    if (b_2.s(result) != null) viewModel.navigationEvent.value = NAVIGATION_REGISTERED
    else viewModel.toastEvent.value = R.string.vmb_register_failed
}

/** Sends the reset mail to the form's email; success closes the form through a password event. */
internal suspend fun performResetPassword(viewModel: RegistrationViewModel) {
    val result = viewModel.sportIdRepository.resetPassword(viewModel.email)
    if (result.status == nu.veldezo.shared.data.network.Status.SUCCESS) viewModel.passwordEvent.value = Unit
    else viewModel.toastEvent.value = R.string.vmb_reset_password_failed
}

/** The login form's field setters. */
internal fun RegistrationViewModel.setEmail(value: String) {
    email = value
}

internal fun RegistrationViewModel.setPassword(value: String) {
    savedStateHandle["password"] = value
}
