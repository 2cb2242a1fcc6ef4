package app.weather;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Adds one day to an ISO offset date-time string; f ignores its middle argument.
 */
public final class TomorrowDateLambda extends gc.j_2 implements nc.o_2 {

    public String isoDate;

    public TomorrowDateLambda(int arity, ec.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unparseable input throws DateTimeParseException; the result comes from
        // ZonedDateTime.toString, which may drop zero seconds, so it need not match the input
        // text.
        c5.b_2.z(obj);
        // Shifts the ISO-8601 offset date-time by one day
        return ZonedDateTime.parse(this.isoDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1L).toString();
    }

    @Override // nc.o_2
    public final Object f(Object isoDate, Object value, Object completion) {
        TomorrowDateLambda tomorrowDateLambda = new TomorrowDateLambda(3, (ec.d_2) completion);
        tomorrowDateLambda.isoDate = (String) isoDate;
        return tomorrowDateLambda.invokeSuspend(ac.p_2.a);
    }
}
