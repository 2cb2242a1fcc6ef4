package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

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
    @Json(name = "Hurricane") HURRICANE
}
