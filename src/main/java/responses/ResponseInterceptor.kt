package responses

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.core.readBytes
import kotlin.coroutines.Continuation

/**
 * The client's default response step; [arity] and [completion] are the suspend lambda's own.
 * A body asked for as ByteArray is read whole; one asked for as Unit is discarded.
 */
class ResponseInterceptor(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
) : suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>, container: HttpResponseContainer) {
        val body = container.response as? ByteReadChannel ?: return
        when (container.expectedType.type) {
            ByteArray::class -> pipeline.proceedWith(HttpResponseContainer(container.expectedType, body.readRemaining().readBytes()))
            Unit::class -> {
                body.cancel()
                pipeline.proceedWith(HttpResponseContainer(container.expectedType, Unit))
            }
        }
    }
}
