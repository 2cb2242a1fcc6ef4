package app.dashboard

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The forecast sport picked on the explore screen and its forecast id; -1 while none is picked. */
data class ForecastState(val sport: WeatherForecastSport, val selectedSport: Int)
