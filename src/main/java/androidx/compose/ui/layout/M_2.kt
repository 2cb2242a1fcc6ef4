@file:Suppress("DEPRECATION", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import C0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** LayoutKt under its R8 name: [a] is MultiMeasureLayout (children may be measured more than once). */
object M_2 {
    @JvmStatic
    fun a(modifier: Modifier, content: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
        composer.call { MultiMeasureLayout(modifier, content as @Composable () -> Unit, measurePolicy) }
}
