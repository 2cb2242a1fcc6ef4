/*
 * Builds three ordinal-to-case tables at class initialization, for temperature unit, forecast
 * option and speed unit. A switch on those enums can read fixed case numbers from them, and a
 * constant missing at runtime leaves its slot at 0.
 */
package app.weather;

import nu.veldezo.event_core.data.model.UnitSpeed;
import nu.veldezo.event_core.data.model.UnitTemperature;
import nu.veldezo.event_core.feature.weather.WeatherForecastOption;

public abstract class UnitSwitchMaps {
    /**
     * CELSIUS maps to 1 and FAHRENHEIT to 2; any other constant gets 0.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature;
    /**
     * Covers only TEMPERATURE 1, WIND_SPEED 2 and HUMIDITY 3; PRECIPITATION, UV_INDEX and any
     * other option stay 0. The numbering differs from the tables of the same name in
     * ConditionSwitchMaps and ForecastOptionSwitchMap.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastOption;
    /**
     * KILOMETERS_PER_HOUR maps to 1 and MILES_PER_HOUR to 2; any other constant gets 0.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed;

    static {
        int[] iArr = new int[UnitTemperature.values().length];
        try {
            iArr[UnitTemperature.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[UnitTemperature.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature = iArr;
        int[] iArr2 = new int[WeatherForecastOption.values().length];
        try {
            iArr2[WeatherForecastOption.TEMPERATURE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[WeatherForecastOption.WIND_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[WeatherForecastOption.HUMIDITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastOption = iArr2;
        int[] iArr3 = new int[UnitSpeed.values().length];
        try {
            iArr3[UnitSpeed.KILOMETERS_PER_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[UnitSpeed.MILES_PER_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed = iArr3;
    }
}
