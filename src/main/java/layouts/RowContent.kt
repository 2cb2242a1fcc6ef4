package layouts

import androidx.compose.ui.Modifier

/** The RowScope of a Row laid out by hand: [weight] is Modifier.weight. */
object RowContent {
    val INSTANCE: RowContent get() = this

    fun weight(weight: Float): Modifier = p0.i0_2.a.a(weight)
}
