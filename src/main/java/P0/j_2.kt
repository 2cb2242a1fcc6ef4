package P0

import androidx.compose.ui.Modifier

/** Modifier's companion: [a] is the empty Modifier. */
object j_2 {
    @JvmField val a: Modifier = Modifier
}
