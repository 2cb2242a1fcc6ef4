/*
 * Pairs each weather summary row with its title string and icon; values() returns the rows in
 * declaration order, so that order is the order they are listed in.
 */
package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** The rows of the weather summary, in the order they are listed. */
enum class WeatherInfoCondition(@StringRes val titleRes: Int, @DrawableRes val resId: Int) {
    TEMPERATURE(R.string.weather_temperature, R.drawable.ic_weather_temperature),
    /**
     * Rain chance and rain amount share one icon and differ only in their title.
     */
    RAIN_CHANCE(R.string.weather_rain_chance, R.drawable.ic_weather_rain),
    RAIN_AMOUNT(R.string.weather_rain_amount, R.drawable.ic_weather_rain),
    WIND_SPEED(R.string.weather_wind_speed, R.drawable.ic_weather_wind),
    UV_INDEX(R.string.weather_uv_index, R.drawable.ic_weather_uv),
    HUMIDITY(R.string.weather_humidity, R.drawable.ic_weather_humidity),
    VISIBILITY(R.string.weather_visibility, R.drawable.ic_weather_visibility),
    PRESSURE(R.string.weather_pressure, R.drawable.ic_weather_pressure),
}
