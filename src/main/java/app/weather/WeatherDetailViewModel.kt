/*
 * Backs a weather detail screen for one day taken from the saved navigation arguments, at the
 * current event's coordinates. On creation it runs one refresh. The refresh fetches current
 * weather (only when isNow), the daily forecast, hourly data and alerts from the repository, and
 * stores them in mutable fields. It then derives chart points, condition tiles, an eight-day list
 * and a text summary into a single UI state flow. The fetch steps must run before the derivation
 * steps, because setForecastOption, updateConditions and the summary read the fields those fetches
 * fill.
 */
package app.weather

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.ChartPoint
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.HourlyData
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.remote.response.CurrentWeatherData
import nu.veldezo.event_core.data.remote.response.ForecastDay
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.feature.weather.WeatherInfoCondition
import app.preferences.AppPreferences
import app.repository.WeatherRepository
import session.EventSession
import util.fToC
import util.formatDate

class WeatherDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    internal val weatherRepository: WeatherRepository,
) : ViewModel() {

    /**
     * Start of the query range, as an offset date-time string. It must parse with
     * ISO_OFFSET_DATE_TIME, or computing dayWindow's initial value throws during construction.
     */
    private val day: String
    internal val isNow: Boolean

    /**
     * Construction fails with IllegalArgumentException when "day" is absent or null. "isNow" is
     * optional and falls back to false, but an explicit null for it also throws.
     */
    init {
        if (!savedStateHandle.contains("day")) {
            throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
        }
        day = savedStateHandle.get<String>("day")
            ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value")
        isNow = if (savedStateHandle.contains("isNow")) {
            savedStateHandle.get<Boolean>("isNow")
                ?: throw IllegalArgumentException("Argument \"isNow\" of type boolean does not support null values")
        } else {
            false
        }
    }

    /**
     * Seeded from day. Writing a new value, also through selectedDay, changes dayWindow, but
     * nothing in this class reloads data because of it.
     */
    internal val dayFlow = MutableStateFlow(day)
    /**
     * End of the query range: the start moved forward one calendar day with its offset kept, so
     * 09:00+02:00 becomes 09:00+02:00 on the next day, rendered with ZonedDateTime.toString(). The
     * initial value is computed directly from day, so dayWindow.value is already valid when the
     * first refresh reads it.
     */
    private val dayWindow: StateFlow<String> = combine(dayFlow, dayFlow) { start, _ ->
        ZonedDateTime.parse(start, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1).toString()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ZonedDateTime.parse(day, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1).toString()
    )

    /**
     * Single holder of UI state. It starts with no summary, chart, tiles, alerts or days, and with
     * RUNNING and TEMPERATURE as defaults; refreshState fills it in step by step.
     */
    internal val mutableState = MutableStateFlow(
        WeatherForecastUiState(
            day = day,
            summary = "",
            hourly = emptyList(),
            selectedHour = -1,
            sport = WeatherForecastSport.RUNNING,
            forecastOption = WeatherForecastOption.TEMPERATURE,
            conditions = emptyList(),
            alerts = emptyList(),
            days = emptyList()
        )
    )
    val state = mutableState.asStateFlow()

    /**
     * Fetched results kept between refresh steps. They stay null or empty when the repository
     * returns no data, and the derived views then come out empty.
     */
    internal var currentWeather: CurrentWeatherData? = null
    internal var forecastDay: ForecastDay? = null

    internal var hourlyData: List<HourlyData> = emptyList()

    /**
     * Placed after every stored property. viewModelScope dispatches on Main.immediate, so the
     * refresh may begin inside the constructor and must find mutableState and the data fields
     * already initialized.
     */
    init {
        viewModelScope.launch {
            refreshState()
        }
    }

    private suspend fun refreshState() {
        // Current weather is fetched only for the now view. Otherwise currentWeather stays null
        // and the forecast branch builds the summary.
        if (isNow) {
            loadCurrentWeather()
        }

        loadForecast()

        loadHourly()

        // Fetches weather alerts for the start day into the alerts field of state.
        loadHourlyForecast()

        val now = ZonedDateTime.now()
        // The range (0..7) is inclusive, so days holds eight entries: now and each of the next
        // seven days at the same clock time.
        mutableState.update {
            it.copy(
                days = (0..7).fold(listOf<ZonedDateTime>()) { acc, i ->
                    return@fold acc + now.plusDays(i.toLong())
                }
            )
        }

        // Re-applies the current choices. The sport is set again unchanged, while
        // setForecastOption rebuilds the chart from the hourlyData just loaded.
        setForecastSport(mutableState.value.sport)

        setForecastOption(mutableState.value.forecastOption)

        val summary = if (isNow) {
            currentWeather?.run {
                val temp = formattedTemperature()
                // apparentTemperature is shown as given for FAHRENHEIT and passed through fToC
                // first for CELSIUS, then truncated by toInt, so 75.9 in the FAHRENHEIT case gives
                // "75 º".
                val app = AppPreferences.temperatureUnit().run {
                    when (this) {
                        UnitTemperature.FAHRENHEIT -> apparentTemperature.toInt().toString() + " \u00ba"
                        UnitTemperature.CELSIUS -> apparentTemperature.fToC().toInt().toString() + " \u00ba"
                    }
                }
                application.getString(
                    R.string.weather_summary_is_today,
                    temp,
                    application.getString(condition.description).lowercase()
                ).let {
                    // Plain string comparison: the feels-like clause is appended only when the two
                    // formatted texts differ.
                    if (app != temp) {
                        it + application.getString(R.string.weather_summary_feels_like, app)
                    } else {
                        it
                    }
                }.run {
                    this + application.getString(
                        R.string.weather_summary_with_wind,
                        formattedWindSpeed(application)
                    )
                }.run {
                    // With the 0.009 threshold, a rate of 0.01 in/h or more adds the precipitation
                    // clause, and 0.005 does not.
                    if (precipitation > 0.009) this + application.getString(
                        R.string.weather_summary_precip,
                        "$precipitation in/h"
                    ) else this
                }
            } ?: ""
        } else {
            forecastDay?.run {
                application.getString(
                    R.string.weather_summary_day,
                    formatDate("EEE dd", date),
                    application.getString(condition.description).lowercase(),
                    formattedMinTemperature(),
                    formattedMaxTemperature()
                ).let {
                    val wind = application.getString(R.string.weather_summary_day_with_wind, formattedWindSpeed(application))
                    it + wind
                }.run {
                    // The check is strictly greater than 0.5. A probability of 0.62 adds the
                    // clause with 62 as a whole percent plus the raw amount, while exactly 0.5
                    // adds nothing.
                    if (precipitationProbability > 0.5) this + application.getString(
                        R.string.weather_summary_hourly_chance_of_precip,
                        (precipitationProbability * 100).toInt(),
                        precipitation
                    ) else this
                }
            } ?: ""
        }

        mutableState.update {
            it.copy(
                summary = summary
            )
        }
    }

    /**
     * Event coordinates fall back to 0.0 when no event is set. When data is null, the previous
     * currentWeather is kept and the tiles are not recomputed.
     */
    suspend fun loadCurrentWeather() {
        weatherRepository.getCurrentWeather(
            EventSession.event.value?.latitude ?: 0.0,
            EventSession.event.value?.longitude ?: 0.0
        ).data?.run {
            currentWeather = this
            updateConditions()
        }
    }

    /**
     * Queries the range from dayFlow.value to dayWindow.value. Both are read at call time, so a
     * changed start only takes effect on the next call.
     */
    suspend fun loadForecast() {
        weatherRepository.getDailyForecast(
            EventSession.event.value?.latitude ?: 0.0,
            EventSession.event.value?.longitude ?: 0.0,
            dayFlow.value,
            dayWindow.value
        ).data?.run {
            // Only the first day in the range is kept; an empty list gives none.
            forecastDay = firstOrNull()
            // Recomputes the tiles because forecastDay may have changed. In the now view the tiles
            // still come from currentWeather.
            updateConditions()
        }
    }

    suspend fun loadHourly() {
        weatherRepository.getHourlyForecast(
            EventSession.event.value?.latitude ?: 0.0,
            EventSession.event.value?.longitude ?: 0.0,
            dayFlow.value,
            dayWindow.value
        ).data?.run {
            // Only stored here; setForecastOption later builds the chart from it.
            hourlyData = this
        }
    }

    suspend fun loadHourlyForecast() {
        weatherRepository.getWeatherAlerts(
            EventSession.event.value?.latitude ?: 0.0,
            EventSession.event.value?.longitude ?: 0.0,
            dayFlow.value
        ).data?.run {
            mutableState.update {
                it.copy(alerts = this)
            }
        }
    }

    /**
     * The update runs in a launched coroutine, so state may still show the old sport right after
     * this returns.
     */
    fun setForecastSport(weatherForecastSport: WeatherForecastSport) {
        viewModelScope.launch {
            mutableState.update {
                it.copy(sport = weatherForecastSport)
            }
        }
    }

    /**
     * Maps each hourly entry to a point whose x is its hour of day (0 to 23) and whose y is the
     * chosen metric. An empty hourlyData gives an empty chart. Unlike setForecastSport, this runs
     * synchronously.
     */
    fun setForecastOption(weatherForecastOption: WeatherForecastOption) {
        mutableState.update {
            it.copy(
                hourly = when (weatherForecastOption) {
                    WeatherForecastOption.TEMPERATURE -> hourlyData.map { hourly ->
                        ChartPoint(
                            x = hourly.time.hour.toDouble(),
                            y = hourly.temperature,
                            iconRes = hourly.condition.iconRes
                        )
                    }

                    WeatherForecastOption.WIND_SPEED -> hourlyData.map { hourly ->
                        ChartPoint(
                            x = hourly.time.hour.toDouble(),
                            y = hourly.windSpeed,
                            iconRes = hourly.condition.iconRes
                        )
                    }

                    // Precipitation and UV values are floored at 0.5 on the chart: 0.0 plots as
                    // 0.5, while 1.2 stays 1.2.
                    WeatherForecastOption.PRECIPITATION -> hourlyData.map { hourly ->
                        ChartPoint(
                            x = hourly.time.hour.toDouble(),
                            y = hourly.precipitation.coerceAtLeast(0.5),
                            iconRes = hourly.condition.iconRes
                        )
                    }

                    WeatherForecastOption.HUMIDITY -> hourlyData.map { hourly ->
                        ChartPoint(
                            x = hourly.time.hour.toDouble(),
                            y = hourly.humidity,
                            iconRes = hourly.condition.iconRes
                        )
                    }

                    WeatherForecastOption.UV_INDEX -> hourlyData.map { hourly ->
                        ChartPoint(
                            x = hourly.time.hour.toDouble(),
                            y = hourly.uvIndex.coerceAtLeast(0.5),
                            iconRes = hourly.condition.iconRes
                        )
                    }
                },
                forecastOption = weatherForecastOption
            )
        }
    }

    /**
     * Builds one tile per kept WeatherInfoCondition entry. The source is currentWeather in the now
     * view and forecastDay otherwise, and each view drops the entries its source lacks. A null
     * source gives no tiles.
     */
    fun updateConditions() {
        mutableState.update {
            it.copy(
                conditions =
                    if (isNow) {
                        currentWeather?.run {
                            return@run WeatherInfoCondition.entries.filterNot { it == WeatherInfoCondition.RAIN_CHANCE || it == WeatherInfoCondition.RAIN_AMOUNT || it == WeatherInfoCondition.UV_INDEX }
                                .map {
                                    WeatherInfo(
                                        resId = it.resId,
                                        title = it.titleRes,
                                        subtitle = when (it) {
                                            WeatherInfoCondition.TEMPERATURE -> formattedTemperature()
                                            WeatherInfoCondition.WIND_SPEED -> formattedWindSpeed(application)
                                            WeatherInfoCondition.UV_INDEX -> uvIndex.toString()
                                            // Humidity is a fraction: 0.63 becomes "63%", and
                                            // toInt also truncates 0.637 to 63.
                                            WeatherInfoCondition.HUMIDITY -> (humidity * 100).toInt().toString() + "%"
                                            WeatherInfoCondition.VISIBILITY -> "$visibility m"
                                            WeatherInfoCondition.PRESSURE -> "$pressure inHg"
                                            WeatherInfoCondition.RAIN_CHANCE, WeatherInfoCondition.RAIN_AMOUNT -> "N/A"
                                        }
                                    )
                                }
                        } ?: emptyList()

                    } else {
                        forecastDay?.run {
                            return@run WeatherInfoCondition.entries.filterNot { it == WeatherInfoCondition.VISIBILITY || it == WeatherInfoCondition.PRESSURE }
                                .map {
                                    WeatherInfo(
                                        resId = it.resId,
                                        title = it.titleRes,
                                        subtitle = when (it) {
                                            // A day tile shows its temperature as a range, min -
                                            // max, from the two formatted values.
                                            WeatherInfoCondition.TEMPERATURE -> "${formattedMinTemperature()} - ${
                                                formattedMaxTemperature()
                                            }"
                                            WeatherInfoCondition.WIND_SPEED -> formattedWindSpeed(application)
                                            WeatherInfoCondition.UV_INDEX -> uvIndex.toString()
                                            WeatherInfoCondition.HUMIDITY -> (details.humidity * 100).toInt().toString() + "%"
                                            // The probability fraction becomes a truncated
                                            // percent, so 0.459 gives "45%".
                                            WeatherInfoCondition.RAIN_CHANCE -> (precipitationProbability * 100).toInt().toString() + "%"
                                            WeatherInfoCondition.RAIN_AMOUNT -> "$precipitation in/h"
                                            else -> "N/A"
                                        }
                                    )
                                }
                        } ?: emptyList()

                    }
            )
        }
    }

    /**
     * The same flow as state, exposed under a second name.
     */
    val uiState: StateFlow<WeatherForecastUiState> get() = state

    companion object {
        /** Static entry to the private refresh, for the decompiled continuation. */
        @JvmStatic
        suspend fun refreshState(viewModel: WeatherDetailViewModel) = viewModel.refreshState()
    }

    /** The day picked on the screen: the start of the forecast's query range. */
    val selectedDay: MutableStateFlow<String> get() = dayFlow
}
