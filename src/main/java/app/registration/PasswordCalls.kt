package app.registration

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.sportid.R

/** The change-password form's field setters. */
internal fun RegistrationViewModel.setCurrentPassword(value: String) {
    savedStateHandle["current_password"] = value
}

internal fun RegistrationViewModel.setNewPassword(value: String) {
    savedStateHandle["new_password"] = value
}

/**
 * Checks the account's e-mail and both passwords (the new one as [RegistrationViewModel.validatePassword] checks a
 * password) and, when all are valid, changes the password; success closes the form through a password event.
 */
internal fun RegistrationViewModel.changePassword() {
    val emailValid = validateEmail()
    val currentValid = currentPassword.isNotEmpty()
    currentPasswordError.value = if (currentValid) null else R.string.password_validation_empty
    val newError = when {
        newPassword.isEmpty() -> R.string.password_validation_empty
        TextUtils.getTrimmedLength(newPassword) < 6 -> R.string.password_validation_invalid
        else -> null
    }
    newPasswordError.value = newError
    if (!emailValid || !currentValid || newError != null) return
    viewModelScope.launch {
        val result = sportIdRepository.changePassword(email, currentPassword, newPassword)
        if (result.status == nu.veldezo.shared.data.network.Status.SUCCESS) passwordEvent.value = Unit
        else toastEvent.value = R.string.fpl9_change_password_failed
    }
}
