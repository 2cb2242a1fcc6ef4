@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that settles a modal bottom sheet after a drag: released with [velocity] (px/s, down
 * positive) it hides the sheet when flung down faster than 125dp/s and the sheet's
 * confirmValueChange allows hiding, else shows it again.
 */
class O_2(
    private val sheetState: r0_2,
    private val velocity: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flung = velocity > 125 * Resources.getSystem().displayMetrics.density
        if (flung && sheetState.b.d(SheetValue.Hidden)) sheetState.hide() else sheetState.show()
    }
}
