package requests

import io.ktor.util.logging.KtorSimpleLogger

/** The logger of the client's default transformers. */
object Logging {
    val logger = KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers")
}
