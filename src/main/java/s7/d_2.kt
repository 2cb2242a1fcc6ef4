package s7

import C0.call
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Static holder: [a] is material Divider; [mask] marks thickness (bit 2) and start indent (bit 3) as defaults. */
object d_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            Divider(
                modifier = modifier,
                color = Color(color.toULong()),
                thickness = if (mask and 4 != 0) 1.dp else thickness.dp,
                startIndent = if (mask and 8 != 0) 0.dp else startIndent.dp,
            )
        }

    /** material TextButton in [color] (packed) with [content]; [mask] bit 2 leaves it enabled, bit 3 keeps the default shape. */
    @JvmStatic
    fun d(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?, color: Long,
        content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.call {
        androidx.compose.material.TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = if (mask and 4 != 0) true else enabled,
            shape = shape ?: androidx.compose.material.MaterialTheme.shapes.small,
            colors = androidx.compose.material.ButtonDefaults.textButtonColors(contentColor = Color(color.toULong())),
            content = content,
        )
    }
}
