package log

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** The HTTP client engine's log. */
object EngineLog {
    val logger: Logger = LoggerFactory.getLogger("io.ktor.client.engine")
}
