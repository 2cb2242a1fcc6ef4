package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** The value the hourly forecast chart shows; the entries' order is the tabs' order. */
enum class WeatherForecastOption(@StringRes val stringRes: Int, @DrawableRes val resId: Int) {
    TEMPERATURE(R.string.weather_temperature, R.drawable.ic_weather_temperature),
    WIND_SPEED(R.string.weather_wind_speed, R.drawable.ic_weather_wind),
    PRECIPITATION(R.string.weather_precipitation, R.drawable.ic_weather_rain),
    HUMIDITY(R.string.weather_humidity, R.drawable.ic_weather_humidity),
    UV_INDEX(R.string.weather_uv_index, R.drawable.ic_weather_uv),
}
