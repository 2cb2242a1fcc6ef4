/*
 * Provides item content for two indexed lists. Kind 0 draws a placeholder box for each position,
 * and any other kind draws a ParticipantColorBadge for items[index]. Both branches use the same
 * flag arithmetic as ForecastItemComposable, calling L() instead of drawing when the masked flags
 * equal 146 and x() is true. items must hold numbers for kind 0 and ParticipantColor values
 * otherwise, or the casts throw.
 */
package app.dashboard

import androidx.compose.material.V_2
import androidx.compose.material.W_2
import participant.ParticipantWithColor as ParticipantColor
import app.placeholder.PlaceholderBox
import app.theme.ThemeColors
import app.theme.LocalThemeColors
import app.ui2.ParticipantColorBadge
import kotlin.jvm.internal.Lambda

class ListItemComposable(
    val items: List<*>,
    val kind: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as q0.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as C0.q_2
                val changed = (p4 as Number).toInt()
                // With changed 0 and both f and d false, dirty becomes 2 or 16, which is 18. 18
                // masked by 0x93 stays 18, not 146, so the placeholder is drawn.
                var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Skip the item when the composer reports its inputs unchanged.
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    (items[index] as Number).toInt()
                    composer.Q(1400524513)
                    val modifier = P3.a_2.f(
                        androidx.compose.foundation.layout.c.h(P0.j_2.a, 90),
                        (composer.k(W_2.a) as V_2).b
                    )
                    composer.Q(993647072)
                    val colors = composer.k(LocalThemeColors) as ThemeColors
                    // The inner Q call is matched by this p(false) before the box is drawn, and
                    // the outer Q by the p(false) after it. Each branch therefore makes as many p
                    // calls as Q calls.
                    composer.p(false)
                    // The box is filled with the theme's placeholder colour, read from
                    // LocalThemeColors.
                    PlaceholderBox.content(
                        androidx.compose.foundation.a_2.b(modifier, colors.placeholder, V0.S_2.a),
                        0,
                        0.0F,
                        0,
                        composer,
                        0
                    )
                    composer.p(false)
                }
                Unit
            }
            else -> {
                val scope = p1 as q0.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as C0.q_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    // An element of any other type throws ClassCastException here. The composer
                    // calls that follow run only after this cast succeeds.
                    val color = items[index] as ParticipantColor
                    composer.Q(-559179953)
                    ParticipantColorBadge.content(color, composer, 0)
                    composer.p(false)
                }
                Unit
            }
        }
    }
}
