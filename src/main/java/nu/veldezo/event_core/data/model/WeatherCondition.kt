/*
 * Condition codes read from WeatherKit JSON, each with its own label string and an icon, where
 * several conditions share one icon. Both mappings are exhaustive whens with no else branch, so a
 * new constant does not compile until it has a label and an icon.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.moshi.Json
import nu.veldezo.event_core.R

/** WeatherKit condition codes. */
enum class WeatherCondition {
    @Json(name = "Clear") CLEAR,
    @Json(name = "MostlyClear") MOSTLY_CLEAR,
    @Json(name = "PartlyCloudy") PARTLY_CLOUDY,
    @Json(name = "MostlyCloudy") MOSTLY_CLOUDY,
    @Json(name = "Cloudy") CLOUDY,
    @Json(name = "Foggy") FOGGY,
    @Json(name = "Haze") HAZE,
    @Json(name = "Smoky") SMOKY,
    @Json(name = "Dust") DUST,
    @Json(name = "Breezy") BREEZY,
    @Json(name = "Windy") WINDY,
    @Json(name = "Drizzle") DRIZZLE,
    @Json(name = "Rain") RAIN,
    @Json(name = "HeavyRain") HEAVY_RAIN,
    @Json(name = "SunShowers") SUN_SHOWERS,
    @Json(name = "IsolatedThunderstorms") ISOLATED_THUNDERSTORMS,
    @Json(name = "ScatteredThunderstorms") SCATTERED_THUNDERSTORMS,
    @Json(name = "StrongStorms") STRONG_STORMS,
    @Json(name = "Thunderstorms") THUNDERSTORMS,
    @Json(name = "Flurries") FLURRIES,
    @Json(name = "Snow") SNOW,
    @Json(name = "HeavySnow") HEAVY_SNOW,
    @Json(name = "SunFlurries") SUN_FLURRIES,
    @Json(name = "Sleet") SLEET,
    @Json(name = "FreezingDrizzle") FREEZING_DRIZZLE,
    @Json(name = "FreezingRain") FREEZING_RAIN,
    @Json(name = "MixedRainAndSleet") MIXED_RAIN_AND_SLEET,
    @Json(name = "MixedRainAndSnow") MIXED_RAIN_AND_SNOW,
    @Json(name = "BlowingSnow") BLOWING_SNOW,
    @Json(name = "Blizzard") BLIZZARD,
    @Json(name = "Hail") HAIL,
    @Json(name = "Hot") HOT,
    @Json(name = "Frigid") FRIGID,
    @Json(name = "TropicalStorm") TROPICAL_STORM,
    /**
     * HURRICANE ends the list, so the semicolon after it opens the enum's body.
     */
    @Json(name = "Hurricane")
    HURRICANE;

    /**
     * Each of the 35 constants has a string of its own, unlike the shared icons below.
     */
    @get:StringRes
    val description: Int
        get() = when (this) {
            CLEAR -> R.string.weather_condition_clear
            MOSTLY_CLEAR -> R.string.weather_condition_mostly_clear
            PARTLY_CLOUDY -> R.string.weather_condition_partly_cloudy
            MOSTLY_CLOUDY -> R.string.weather_condition_mostly_cloudy
            CLOUDY -> R.string.weather_condition_cloudy
            FOGGY -> R.string.weather_condition_foggy
            HAZE -> R.string.weather_condition_haze
            SMOKY -> R.string.weather_condition_smoky
            DUST -> R.string.weather_condition_dust
            BREEZY -> R.string.weather_condition_breezy
            WINDY -> R.string.weather_condition_windy
            DRIZZLE -> R.string.weather_condition_drizzle
            RAIN -> R.string.weather_condition_rain
            HEAVY_RAIN -> R.string.weather_condition_heavy_rain
            SUN_SHOWERS -> R.string.weather_condition_sun_showers
            ISOLATED_THUNDERSTORMS -> R.string.weather_condition_isolated_thunderstorms
            SCATTERED_THUNDERSTORMS -> R.string.weather_condition_scattered_thunderstorms
            STRONG_STORMS -> R.string.weather_condition_strong_storms
            THUNDERSTORMS -> R.string.weather_condition_thunderstorms
            FLURRIES -> R.string.weather_condition_flurries
            SNOW -> R.string.weather_condition_snow
            HEAVY_SNOW -> R.string.weather_condition_heavy_snow
            SUN_FLURRIES -> R.string.weather_condition_sun_flurries
            SLEET -> R.string.weather_condition_sleet
            FREEZING_DRIZZLE -> R.string.weather_condition_freezing_drizzle
            FREEZING_RAIN -> R.string.weather_condition_freezing_rain
            MIXED_RAIN_AND_SLEET -> R.string.weather_condition_mixed_rain_and_sleet
            MIXED_RAIN_AND_SNOW -> R.string.weather_condition_mixed_rain_and_snow
            BLOWING_SNOW -> R.string.weather_condition_blowing_snow
            BLIZZARD -> R.string.weather_condition_blizzard
            HAIL -> R.string.weather_condition_hail
            HOT -> R.string.weather_condition_hot
            FRIGID -> R.string.weather_condition_frigid
            TROPICAL_STORM -> R.string.weather_condition_tropical_storm
            HURRICANE -> R.string.weather_condition_hurricane
        }

    /**
     * The 35 conditions fold onto 15 drawables, so moving a constant to another branch changes
     * only its picture, never its label.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = when (this) {
            CLEAR, MOSTLY_CLEAR -> R.drawable.ic_weather_clear
            PARTLY_CLOUDY -> R.drawable.ic_weather_partly_cloudy
            MOSTLY_CLOUDY, CLOUDY -> R.drawable.ic_weather_cloudy
            // FOGGY, HAZE, SMOKY and DUST all show the fog drawable.
            FOGGY, HAZE, SMOKY, DUST -> R.drawable.ic_weather_fog
            BREEZY, WINDY -> R.drawable.ic_weather_windy
            // SUN_SHOWERS shows the drizzle icon, while RAIN and HEAVY_RAIN each get an icon of
            // their own.
            DRIZZLE, SUN_SHOWERS -> R.drawable.ic_weather_drizzle
            RAIN -> R.drawable.ic_weather_rain
            HEAVY_RAIN -> R.drawable.ic_weather_heavy_rain
            // All four thunderstorm codes share one icon, STRONG_STORMS included.
            ISOLATED_THUNDERSTORMS, SCATTERED_THUNDERSTORMS, STRONG_STORMS, THUNDERSTORMS -> R.drawable.ic_weather_thunderstorm
            // Six codes share the snow icon, BLOWING_SNOW and BLIZZARD among them.
            FLURRIES, SNOW, HEAVY_SNOW, SUN_FLURRIES, BLOWING_SNOW, BLIZZARD -> R.drawable.ic_weather_snow
            // Mixed and freezing precipitation shows the sleet icon; MIXED_RAIN_AND_SNOW, for
            // example, gets sleet and not snow.
            SLEET, FREEZING_DRIZZLE, FREEZING_RAIN, MIXED_RAIN_AND_SLEET, MIXED_RAIN_AND_SNOW -> R.drawable.ic_weather_sleet
            HAIL -> R.drawable.ic_weather_hail
            HOT -> R.drawable.ic_weather_hot
            FRIGID -> R.drawable.ic_weather_frigid
            // TROPICAL_STORM and HURRICANE share the last icon.
            TROPICAL_STORM, HURRICANE -> R.drawable.ic_weather_hurricane
        }
}
