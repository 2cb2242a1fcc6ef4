package actionsbar

import C0.call
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/** The inside of a haze icon button: the icon [iconRes], clicking calls [onClick]. */
class HazeIconContent(private val onClick: () -> Any?, private val iconRes: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).call {
        IconButton(onClick = { onClick() }) { Icon(painterResource(iconRes), contentDescription = null) }
    }
}
