/*
 * Builds two lookup tables once, when the class initializes, that turn a weather condition
 * constant or a forecast option constant into a small case number. Each array is sized to its
 * enum's constant count and indexed by ordinal, so a switch that reads the table keeps working
 * when constants are reordered. The two tables are filled one after the other and share nothing.
 */
package app.weather;

import nu.veldezo.event_core.feature.weather.WeatherForecastOption;
import nu.veldezo.event_core.feature.weather.WeatherInfoCondition;

public abstract class ConditionSwitchMaps {
    /**
     * Indexed by WeatherInfoCondition ordinal and holds 1 to 8, from TEMPERATURE through PRESSURE
     * in the order filled below; a slot left at 0 matches no case and lands in a switch's default
     * branch.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherInfoCondition;
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastOption;

    static {
        // The new array starts zero-filled, and that 0 is what stays for a constant the runtime
        // enum lacks.
        int[] iArr = new int[WeatherInfoCondition.values().length];
        // A constant absent from the enum at runtime raises NoSuchFieldError here; catching it
        // skips only that entry, so class initialization still succeeds.
        try {
            iArr[WeatherInfoCondition.TEMPERATURE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.RAIN_CHANCE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.RAIN_AMOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.WIND_SPEED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.UV_INDEX.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.HUMIDITY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.VISIBILITY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WeatherInfoCondition.PRESSURE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherInfoCondition = iArr;
        // Forecast options get their own numbering, TEMPERATURE 1 through UV_INDEX 5, independent
        // of ForecastOptionSwitchMap, where PRECIPITATION is 1.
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
            iArr2[WeatherForecastOption.PRECIPITATION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[WeatherForecastOption.HUMIDITY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[WeatherForecastOption.UV_INDEX.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$nu$veldezo$event_core$feature$weather$WeatherForecastOption = iArr2;
    }
}
