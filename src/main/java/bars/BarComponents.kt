/*
 * Exposes a Compose top bar and a clipping helper as static calls: backBar runs BackBar inside the
 * given composer, and BackBar lays out a back arrow and a title in one full-width row.
 */
package bars

import C0.call
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** A screen's top bar with a back button and the title, and clipping to a shape. */
object BarComponents {
    /**
     * A null modifier falls back to the empty Modifier; changed is not read.
     */
    @JvmStatic
    fun backBar(modifier: Modifier?, title: String, onBackClick: () -> Any?, composer: Composer, changed: Int) =
        composer.call { BackBar(modifier ?: Modifier, title, onBackClick) }

    @JvmStatic
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Composable
    private fun BackBar(modifier: Modifier, title: String, onBackClick: () -> Any?) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The callback's return value is dropped, so it may return anything.
            IconButton(onClick = { onBackClick() }) {
                // With no content description, accessibility services get no label for the arrow.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(title, style = MaterialTheme.typography.h6)
        }
    }
}
