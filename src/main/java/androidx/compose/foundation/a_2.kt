package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** BackgroundKt and ClickableKt under their R8 names; colours come as Color or its packed value. */
object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Any, shape: Shape): Modifier =
        modifier.background(if (color is Color) color else Color((color as Long).toULong()), shape)

    @JvmStatic
    fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    @JvmStatic
    fun e(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
