/*
 * Turns an integer index, such as a picker position, into an enum constant and hands that constant
 * to the wrapped callback. Mode 0 looks the index up in WeatherForecastOption entries, and any
 * other mode uses WeatherForecastSport.
 */
package app.weather;

import nu.veldezo.event_core.feature.weather.WeatherForecastOption;
import nu.veldezo.event_core.feature.weather.WeatherForecastSport;

public final class EnumIndexMapper implements kotlin.jvm.functions.Function1 {

    // 0 maps the index to a WeatherForecastOption, any other value to a WeatherForecastSport
    public final int mode;

    public final kotlin.jvm.functions.Function1 callback;

    public EnumIndexMapper(kotlin.jvm.functions.Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // The argument must be a boxed Integer from 0 to the entries size minus one, or get
        // throws; index 2 with mode 0 passes the third option.
        int index = (Integer) obj;
        switch (mode) {
            case 0:
                this.callback.invoke(WeatherForecastOption.getEntries().get(index));
                break;
            default:
                this.callback.invoke(WeatherForecastSport.getEntries().get(index));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
