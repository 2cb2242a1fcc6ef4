package app.registration

import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the user is signed in to their SportID account; kept in the app's preferences. */
object SignInState {
    private const val KEY = "signed_in"

    private val mutableSignedIn by lazy { MutableStateFlow(AppPreferences.defaultPreferences.getBoolean(KEY, false)) }
    val signedIn: StateFlow<Boolean> get() = mutableSignedIn.asStateFlow()

    fun update(signedIn: Boolean) {
        AppPreferences.defaultPreferences.edit().putBoolean(KEY, signedIn).apply()
        mutableSignedIn.value = signedIn
    }

    fun isActive(): Boolean = mutableSignedIn.value

    fun isLoggedIn(): Boolean = isActive()
}
