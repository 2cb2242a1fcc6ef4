package response

import io.ktor.client.statement.HttpResponsePipeline

/** Phases of a Ktor client's response pipeline. */
object ResponsePhases {
    val receive = HttpResponsePipeline.Receive
}
