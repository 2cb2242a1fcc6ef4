/*
 * Builds one table, once at class initialization, from WeatherForecastOption ordinal to case
 * number: PRECIPITATION 1, WIND_SPEED 2, HUMIDITY 3, UV_INDEX 4. TEMPERATURE and any constant
 * missing at runtime stay 0, which reaches a switch's default branch.
 */
package app.weather;

import nu.veldezo.event_core.feature.weather.WeatherForecastOption;

public abstract class ForecastOptionSwitchMap {

    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastOption;

    static {
        // Each try below catches NoSuchFieldError, so an absent constant leaves its slot at 0.
        int[] iArr = new int[WeatherForecastOption.values().length];
        try {
            iArr[WeatherForecastOption.PRECIPITATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherForecastOption.WIND_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherForecastOption.HUMIDITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherForecastOption.UV_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastOption = iArr;
    }
}
