package app.weather;

/**
 * Shared stateless instance; emit ignores its value and returns Unit at once.
 */
public final class SuspendUnitEmitter implements kotlinx.coroutines.flow.FlowCollector {

    public static final SuspendUnitEmitter INSTANCE = new SuspendUnitEmitter();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
