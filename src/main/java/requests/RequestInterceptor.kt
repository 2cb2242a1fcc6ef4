package requests

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/**
 * Request pipeline steps of a Ktor client; [arity] and [completion] are the suspend lambda's own.
 * Kind 1 turns a String or ByteArray body into content with its content type.
 */
class RequestInterceptor(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Any, HttpRequestBuilder>, body: Any) {
        if (kind != 1) return
        val request = pipeline.context
        if (request.headers[HttpHeaders.Accept] == null) request.headers.append(HttpHeaders.Accept, "*/*")
        val contentType = request.contentType()
        val content = when (body) {
            is String -> TextContent(body, contentType ?: ContentType.Text.Plain)
            is ByteArray -> ByteArrayContent(body, contentType ?: ContentType.Application.OctetStream)
            else -> return
        }
        request.headers.remove(HttpHeaders.ContentType)
        pipeline.proceedWith(content)
    }
}
