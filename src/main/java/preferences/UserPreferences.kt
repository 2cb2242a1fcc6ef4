/*
 * Stores the token in the default preferences under "user_token".
 */
package preferences

import app.preferences.AppPreferences

/** The signed-in user's API token. */
object UserPreferences {
    /**
     * The setter uses apply, so the write finishes asynchronously; setting null removes the key.
     */
    var token: String?
        get() = AppPreferences.defaultPreferences.getString("user_token", null)
        set(value) = AppPreferences.defaultPreferences.edit().putString("user_token", value).apply()
}
