/*
 * Implements a three-argument function over a scope, a composer and an Int change mask, so the
 * object itself can be passed wherever that function type is expected. Unless the mask check skips
 * the work, invoke sets up one row node from measurePolicy, localMap and materialized, then emits
 * the icon, spacer and label into it.
 */
package app.holders

import V0.S_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.support.v4.media.session.c
import androidx.compose.material3.B0_2
import h5.Y_2
import p0.f0_2
import p0.h0_2
import util.AppUtils

/**
 * The row content of the Tracx primary button: a tinted icon, a small spacer and the
 * button's label text.
 */
object TracxPrimaryButtonContent : (h0_2, C0.m_2, Int) -> Unit {

    override fun invoke(scope: h0_2, composer: C0.m_2, changed: Int) {
        // For example, changed = 16 gives 16 and 0x11 = 16, so the first branch runs when x() also
        // returns true, while changed = 17 or 0 always takes the else branch.
        if ((changed and 0x11) == 16 && (composer as C0.q_2).x()) {
            (composer as C0.q_2).L()
        } else {
            val alignment = P0.a_2.k
            val modifier = P0.j_2.a
            val measurePolicy = f0_2.b(p0.h_2.a, alignment, composer, 48)
            val composerImpl = composer as C0.q_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = P0.n_2.d(composer, modifier)
            val factory = androidx.compose.ui.node.j_2.b
            composerImpl.U()
            if (composerImpl.O_3) {
                composerImpl.l(factory)
            } else {
                composerImpl.d0()
            }
            C0.d_2.R(composer, measurePolicy, androidx.compose.ui.node.j_2.g)
            C0.d_2.R(composer, localMap, androidx.compose.ui.node.j_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.j_2.j
            // k0.a_2.s runs whenever O_3 is set, or when G() no longer matches the
            // compositeKeyHash read from P at the start.
            if (composerImpl.O_3 || composerImpl.G() != compositeKeyHash) {
                k0.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            C0.d_2.R(composer, materialized, androidx.compose.ui.node.j_2.d)

            val painter = kh.d_2.K(composer, 2131231455)
            val color = V0.v.d
            // The tint uses the same color with the value 5: from API 29 it comes from V0.o_2.a.a,
            // and on earlier versions it is a PorterDuffColorFilter built from S_2.J and S_2.L.
            android.support.v4.media.session.b_2.c(
                painter,
                V0.n_2(
                    color, 5,
                    if (Build.VERSION.SDK_INT >= 29) V0.o_2.a.a(color, 5) else PorterDuffColorFilter(S_2.J(color), S_2.L(5))
                ),
                composer
            )
            p0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, 4))
            val label = Y_2.L(composer, 2132017263)
            val typographyLocal = androidx.compose.material.h0_2.b
            // The label reuses the icon's color, and its text style comes from typographyLocal
            // read through k(), cast to g0_2, with j taken from it.
            B0_2.a(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((composer as C0.q_2).k(typographyLocal) as androidx.compose.material.g0_2).j, composer, 384, 65530)
            composerImpl.p(true)
        }
    }
}
