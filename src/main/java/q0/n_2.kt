package q0

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.S_2

/** A measured lazy item: [b] places it at [x], [y]. */
class n_2(private val placeable: Placeable, private val x: Int, private val y: Int) {
    fun b(scope: S_2) = S_2.f(scope, placeable, x, y)
}
