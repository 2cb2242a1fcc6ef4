package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** DrawModifierKt under its R8 name: [b] draws the content through [onDraw] (a ContentDrawScope lambda). */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.drawWithContent { onDraw(this) }
}
