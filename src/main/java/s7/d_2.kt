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
}
