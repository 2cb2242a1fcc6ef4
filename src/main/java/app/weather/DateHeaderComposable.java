/*
 * Captures a date, a today flag and a selection callback, and on invoke renders DateHeader with
 * them and the given composer. The change flags passed to invoke are not used, and invoke returns
 * Unit.
 */
package app.weather;

import java.time.ZonedDateTime;

import dateheader.DateHeader;

public final class DateHeaderComposable implements kotlin.jvm.functions.Function2 {
    public final ZonedDateTime date;
    public final boolean isToday;
    public final kotlin.jvm.functions.Function0 onDateSelected;

    /**
     * The trailing changed argument is accepted but never stored.
     */
    public DateHeaderComposable(ZonedDateTime date, boolean isToday, kotlin.jvm.functions.Function0 onDateSelected, int changed) {
        this.date = date;
        this.isToday = isToday;
        this.onDateSelected = onDateSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        C0.m_2 composer = (C0.m_2) composerArg;
        DateHeader.render(date, isToday, onDateSelected, composer, C0.d_2.U(1));
        return kotlin.Unit.INSTANCE;
    }
}
