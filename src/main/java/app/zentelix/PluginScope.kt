package app.zentelix

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.events.EventDefinition
import io.ktor.events.Events
import kotlin.coroutines.CoroutineContext

/** A Ktor client as its setup blocks and completion handlers work on it. */
class PluginScope(val client: HttpClient) {
    val context: CoroutineContext get() = client.coroutineContext
    val monitor: Events get() = client.monitor
    val requestPipeline: HttpRequestPipeline get() = client.requestPipeline
    val responsePipeline: HttpResponsePipeline get() = client.responsePipeline
}

/** Raises an event that carries no value. */
fun Events.raise(definition: EventDefinition<Unit>) = raise(definition, Unit)
