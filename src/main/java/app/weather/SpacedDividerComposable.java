/*
 * Composable body that passes the stored timeMillis and a modifier chain to a single drawing call,
 * using the composer and change flags it receives.
 */
package app.weather;

public final class SpacedDividerComposable implements kotlin.jvm.functions.Function2 {
    public final long timeMillis;

    public SpacedDividerComposable(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        C0.m_2 composer = (C0.m_2) composerArg;
        // Only (changed & 3) == 2 can take the skip path; for example changed 6 gives 6 & 3 = 2
        // and may skip, while changed 5 gives 1 and always draws.
        changed = ((Number) changedArg).intValue();
        // Draws only when recomposition cannot be skipped
        if ((changed & 3) != 2 || !((C0.q_2) composer).x()) {
            s7.d_2.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.c.d(P0.j_2.a, 20), 4), timeMillis, 0.0f, 0.0f, composer, 6, 12);
        } else {
            ((C0.q_2) composer).L();
        }
        return kotlin.Unit.INSTANCE;
    }
}
