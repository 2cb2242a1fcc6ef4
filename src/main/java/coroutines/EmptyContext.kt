/*
 * Kotlin's EmptyCoroutineContext, exposed under the name INSTANCE.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContext {
    val INSTANCE: CoroutineContext = EmptyCoroutineContext
}
