package app.weather;

/**
 * Shared stateless instance; e ignores its value and returns ac.p_2.a at once.
 */
public final class SuspendUnitEmitter implements zd.i_2 {

    public static final SuspendUnitEmitter INSTANCE = new SuspendUnitEmitter();

    @Override // zd.i_2
    public final Object e(Object obj, ec.d_2 continuation) {
        return ac.p_2.a;
    }
}
