package drawing

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

/** Draw blocks that read states, under their case number. */
class StateDrawLambda(
    val a: State<Any?>,
    val b: State<Any?>,
    val c: State<Any?>,
    val d: State<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            // The content shows only inside the rectangle left a, bottom b, right c, top d (the
            // share card's info table): the blurred image sits behind the table alone.
            1 -> {
                val draw = scope as ContentDrawScope
                draw.clipRect(a.value as Float, d.value as Float, c.value as Float, b.value as Float) {
                    draw.drawContent()
                }
            }
        }
        return Unit
    }
}
