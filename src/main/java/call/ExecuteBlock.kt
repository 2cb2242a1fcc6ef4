package call

import engine.ClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.util.InternalAPI
import kotlinx.coroutines.CoroutineScope

/** The coroutine body of a Ktor call: [engine] executes [requestData]. */
@OptIn(InternalAPI::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ExecuteBlock(engine: ClientEngine, requestData: HttpRequestData, continuation: Any?): suspend CoroutineScope.() -> Any? =
    { engine.execute(requestData) }
