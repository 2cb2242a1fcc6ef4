package engine

import io.ktor.client.engine.HttpClientEngine
import kotlin.coroutines.CoroutineContext

/** A Ktor client engine; its calls run in [engineContext]. */
interface ClientEngine : HttpClientEngine {
    val engineContext: CoroutineContext get() = coroutineContext
}
