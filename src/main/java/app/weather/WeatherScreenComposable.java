/*
 * Holds every value the weather forecast screen takes: a chart producer, start date, location,
 * hours, options, conditions, forecast items, unit, loading flag, and four one-argument callbacks
 * plus a refresh callback. On invoke it passes them all, with the composer, to
 * WeatherForecastScreen.render. All fields are final and set once, so every invoke renders the
 * same snapshot; showing new data needs a new instance. invoke ignores changedArg and returns
 * Unit.
 */
package app.weather;

import java.time.ZonedDateTime;
import java.util.List;

import nu.veldezo.event_core.data.model.UnitTemperature;
import nu.veldezo.event_core.feature.weather.WeatherForecastOption;
import nu.veldezo.event_core.feature.weather.WeatherForecastSport;

public final class WeatherScreenComposable implements kotlin.jvm.functions.Function2 {
    public final List conditions;
    public final List forecastItems;
    public final List hours;
    public final String locationName;
    /**
     * Despite its name, this is a chart ExtraStore key, and render receives it as its thirteenth
     * argument, right after forecastItems.
     */
    public final com.patrykandpatrick.vico.core.common.data.ExtraStore.Key modifier;
    public final boolean isLoading;
    public final List options;
    public final kotlin.jvm.functions.Function1 onOptionSelected;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onSportSelected;
    public final kotlin.jvm.functions.Function1 onTimeSelected;
    public final kotlin.jvm.functions.Function1 onUnitChanged;
    public final WeatherForecastOption option;
    public final int selectedIndex;
    public final WeatherForecastSport sport;
    public final ZonedDateTime startDate;
    public final UnitTemperature unit;
    /**
     * Despite its name, this holds the chart model producer, which render receives as its first
     * argument.
     */
    public final com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer weatherState;

    /**
     * Parameter order matches the render call exactly. Four kotlin.jvm.functions.Function1 callbacks and four Lists share
     * types, so swapping two of them still compiles but wires the wrong data or handler.
     */
    public WeatherScreenComposable(com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer weatherState, ZonedDateTime startDate, String locationName, List hours, int selectedIndex, List options, 
            kotlin.jvm.functions.Function1 onOptionSelected, kotlin.jvm.functions.Function1 onSportSelected, WeatherForecastSport sport, 
            WeatherForecastOption option, List conditions, List forecastItems, com.patrykandpatrick.vico.core.common.data.ExtraStore.Key modifier, 
            UnitTemperature unit, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onUnitChanged, 
            kotlin.jvm.functions.Function1 onTimeSelected, boolean isLoading, int changed) {
        // The trailing changed parameter is the only one not stored.
        this.weatherState = weatherState;
        this.startDate = startDate;
        this.locationName = locationName;
        this.hours = hours;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.onOptionSelected = onOptionSelected;
        this.onSportSelected = onSportSelected;
        this.sport = sport;
        this.option = option;
        this.conditions = conditions;
        this.forecastItems = forecastItems;
        this.modifier = modifier;
        this.unit = unit;
        this.onRefresh = onRefresh;
        this.onUnitChanged = onUnitChanged;
        this.onTimeSelected = onTimeSelected;
        this.isLoading = isLoading;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only four fields are copied into locals; the rest are read from fields directly, and
        // both give the same values because every field is final.
        com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer weatherState = this.weatherState;
        ZonedDateTime startDate = this.startDate;
        String locationName = this.locationName;
        UnitTemperature unit = this.unit;
        // The final argument is built from the fixed value 1, not from changedArg, so render gets
        // no change flags from this caller.
        WeatherForecastScreen.render(weatherState, startDate, locationName, hours, selectedIndex, options, onOptionSelected, onSportSelected, sport, option, conditions, forecastItems, modifier, unit, onRefresh, onUnitChanged, onTimeSelected, isLoading, (C0.m_2) composerArg, C0.d_2.U(1));
        return kotlin.Unit.INSTANCE;
    }
}
