package app.registration

import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the user is signed in to their SportID account; kept in the app's preferences. */
object SignInState {
    private const val KEY = "signed_in"

    // The preferences hold the state; the flow is brought up to date from them when it is read, so
    // a new start of the app (fresh preferences) never sees an earlier start's state.
    private val mutableSignedIn = MutableStateFlow(false)
    val signedIn: StateFlow<Boolean> get() = mutableSignedIn.apply { value = isActive() }.asStateFlow()

    fun update(signedIn: Boolean) {
        AppPreferences.defaultPreferences.edit().putBoolean(KEY, signedIn).apply()
        mutableSignedIn.value = signedIn
    }

    fun isActive(): Boolean = AppPreferences.defaultPreferences.getBoolean(KEY, false)

    fun isLoggedIn(): Boolean = isActive()
}
