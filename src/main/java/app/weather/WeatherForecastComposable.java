/*
 * Captures a day offset, a timestamp, a selection callback and a sport, and on invoke renders
 * SportPickerItem with them and the composer. The constructor's changed argument is dropped,
 * invoke ignores its own change flags, and invoke returns Unit.
 */
package app.weather;

import nu.veldezo.event_core.feature.weather.WeatherForecastSport;

import sportpicker.SportPickerItem;

public final class WeatherForecastComposable implements kotlin.jvm.functions.Function2 {
    public final int dayOffset;
    public final long timestampMillis;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final WeatherForecastSport sport;

    public WeatherForecastComposable(int dayOffset, long timestampMillis, kotlin.jvm.functions.Function1 onSelected, WeatherForecastSport sport, int changed) {
        this.dayOffset = dayOffset;
        this.timestampMillis = timestampMillis;
        this.onSelected = onSelected;
        this.sport = sport;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        C0.m_2 composer = (C0.m_2) composerArg;
        // The last argument is built from the fixed value 1 rather than changedArg, so the item
        // gets no change information from this caller.
        SportPickerItem.render(dayOffset, timestampMillis, onSelected, sport, composer, C0.d_2.U(1));
        return kotlin.Unit.INSTANCE;
    }
}
