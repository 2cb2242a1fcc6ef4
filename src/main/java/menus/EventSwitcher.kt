package menus

import C0.call
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import nu.veldezo.event_core.R

/**
 * The event switcher: an arrow button that calls [onToggle]; while [open], a menu shows [content]
 * (a composable lambda of the composer and change flags) and dismissing it toggles back.
 */
object EventSwitcher {
    @JvmStatic
    fun show(open: Boolean, onToggle: () -> Any?, modifier: Modifier?, enabled: Boolean, content: Any, composer: Composer, changed: Int) =
        composer.call { Switcher(open, onToggle, modifier ?: Modifier, enabled, content) }

    @Composable
    private fun Switcher(open: Boolean, onToggle: () -> Any?, modifier: Modifier, enabled: Boolean, content: Any) {
        Box(modifier) {
            IconButton(onClick = { onToggle() }, enabled = enabled) {
                Icon(painterResource(R.drawable.ic_arrow_down), null, Modifier.rotate(if (open) 180f else 0f))
            }
            DropdownMenu(expanded = open, onDismissRequest = { onToggle() }) {
                @Suppress("UNCHECKED_CAST")
                (content as (Any?, Any?) -> Any?)(currentComposer, 0)
            }
        }
    }
}
