/*
 * Wraps FlowCollector.emit in one reusable Function3, so emit can be called with collector, value
 * and continuation as plain arguments.
 */
package app.handlers

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** FlowCollector.emit as one shared function object of three arguments: collector, value, continuation. */
class EmitFunction private constructor() : Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> {
    override fun invoke(collector: FlowCollector<Any?>, value: Any?, continuation: Continuation<Unit>): Any? =
        emit(collector, value, continuation)

    companion object {
        // On the JVM a suspend reference takes its continuation as an extra last parameter, which
        // this cast exposes.
        @Suppress("UNCHECKED_CAST")
        private val emit = FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>

        // The single shared instance; the constructor is private.
        @JvmField
        val instance = EmitFunction()
    }
}
