/*
 * Matches ThemeContent except for the source of the colours. The material Colors are read from the
 * i_2 value that ThemeColors holds. The thirteen typography fields fill h1 through overline in
 * order, and the shapes holder's three fields become the small, medium and large shapes.
 */
package app.theme

import C0.call
import C0.q_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.V_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** ThemedContent's body ([kind] 1): [content] in a MaterialTheme of [colors], [typography] and [shapes]. */
class ThemedContentLambda(
    private val colors: ThemeColors,
    private val typography: g0_2,
    private val shapes: V_2,
    private val content: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The composer must be a Composer. The changed argument is ignored.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).call {
        MaterialTheme(
            colors = colors.colors.colors,
            typography = with(typography) { Typography(h1 = a, h2 = b, h3 = c, h4 = d, h5 = e, h6 = f, subtitle1 = g, subtitle2 = h, body1 = i, body2 = j, button = k, caption = l, overline = m) },
            shapes = Shapes(shapes.a, shapes.b, shapes.c),
        ) {
            // content must take two arguments. It is called with the wrapped current composer and
            // flags 0.
            @Suppress("UNCHECKED_CAST")
            (content as (Any?, Any?) -> Any?)(q_2.wrap(currentComposer), 0)
        }
    }
}
