package button

import C0.call
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The app's buttons. */
object Buttons {
    /**
     * A filled button; [content] is called with the row scope, the composer and its changed flags.
     * A [mask] bit set marks an argument left at its default: enabled (2), the shape (3) and the
     * packed colour (4, the theme's primary).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun PrimaryButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, color: Long, content: Any, composer: Composer, changed: Int, mask: Int) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        composer.call {
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3)) shape as Shape else MaterialTheme.shapes.small,
                colors = if (given(4)) ButtonDefaults.buttonColors(backgroundColor = Color(color.toULong())) else ButtonDefaults.buttonColors(),
            ) {
                (content as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
            }
        }
    }
}
