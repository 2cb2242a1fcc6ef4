package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that settles a modal bottom sheet after a drag: released with [velocity] (px/s, down
 * positive) it hides the sheet when flung down, else shows it again.
 */
class O_2(
    private val sheetState: r0_2,
    private val velocity: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (velocity > 0f) sheetState.hide() else sheetState.show()
    }
}
