package monitoring

import io.ktor.events.EventDefinition

/** Events a Ktor client raises on its monitor. */
object ClientEvents {
    /** A call of the client failed. */
    val failure = EventDefinition<Unit>()
}
