package phases

import io.ktor.client.request.HttpRequestPipeline

/** Phases of a Ktor client's request pipeline. */
object RequestPhases {
    val before = HttpRequestPipeline.Before
}
