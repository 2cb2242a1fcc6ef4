package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** The sports the forecast scores the weather for; the entries' order is the picker's order. */
enum class WeatherForecastSport(@StringRes val stringRes: Int, @DrawableRes val resId: Int) {
    RUNNING(R.string.weather_sport_running, R.drawable.ic_sport_running),
    CYCLING(R.string.weather_sport_cycling, R.drawable.ic_sport_cycling),
}
