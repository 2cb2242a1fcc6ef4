package transforms

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlin.coroutines.Continuation

/**
 * Response steps on the JVM; [arity] and [completion] are the suspend lambda's own. Kind 4 hands
 * a body asked for as an InputStream over as one.
 */
class TransformInterceptor(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>, container: HttpResponseContainer) {
        if (kind != 4) return
        val body = container.response as? ByteReadChannel ?: return
        if (container.expectedType.type != InputStream::class) return
        pipeline.proceedWith(HttpResponseContainer(container.expectedType, body.toInputStream()))
    }
}
