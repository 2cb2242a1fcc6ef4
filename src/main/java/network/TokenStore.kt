package network

import app.preferences.AppPreferences

/** The tokens the HTTP clients send, kept in the app's default preferences. */
object TokenStore {
    /** The signed-in user's access token for the event backend, or null when signed out. */
    var accessToken: String?
        get() = AppPreferences.defaultPreferences.getString("access_token", null)
        set(value) = AppPreferences.defaultPreferences.edit().putString("access_token", value).apply()

    /** The weather service's token (a WeatherKit developer token). */
    var weatherToken: String?
        get() = AppPreferences.defaultPreferences.getString("weather_token", null)
        set(value) = AppPreferences.defaultPreferences.edit().putString("weather_token", value).apply()
}
