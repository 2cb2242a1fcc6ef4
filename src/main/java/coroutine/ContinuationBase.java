package coroutine;

import kotlin.coroutines.Continuation;

/** A suspended call's saved state: Kotlin's own continuation base (ContinuationImpl). */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
