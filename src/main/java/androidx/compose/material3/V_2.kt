@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine that settles a sheet half open: [state] moves to its partially expanded value. */
class V_2(private val state: r0_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.partialExpand()
    }
}
