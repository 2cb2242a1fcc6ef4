/*
 * Suspend lambda that takes an ISO offset date-time string as its first argument, ignores the
 * second, and returns the string for the same moment one day later. invoke builds a fresh instance
 * per call, so isoDate is never shared between calls, and the body never suspends.
 */
package app.weather;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TomorrowDateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public String isoDate;

    public TomorrowDateLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value handed in is a failure; invoke always passes Unit, so this
        // continues.
        kotlin.ResultKt.throwOnFailure(obj);
        // Shifts the ISO-8601 offset date-time by one day
        return ZonedDateTime.parse(this.isoDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1L).toString();
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object isoDate, Object value, Object completion) {
        TomorrowDateLambda tomorrowDateLambda = new TomorrowDateLambda(3, (kotlin.coroutines.Continuation) completion);
        tomorrowDateLambda.isoDate = (String) isoDate;
        return tomorrowDateLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
