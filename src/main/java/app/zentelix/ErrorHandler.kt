package app.zentelix

import kotlinx.coroutines.cancel
import monitoring.ClientEvents
import response.ResponseCall

/**
 * Completion handler for a [PluginScope]. On failure it either cancels the scope's context or
 * raises a failure event on the scope's monitor, depending on the constructor used.
 */
class ErrorHandler private constructor(
    private val mode: Int,
    private val target: PluginScope,
) : (Throwable?) -> Unit {

    constructor(target: PluginScope) : this(0, target)

    /**
     * The source is not stored; it only selects the failure-event mode.
     */
    constructor(target: PluginScope, source: ResponseCall) : this(1, target)

    /**
     * A null cause means normal completion, so both modes act only on failure.
     */
    override fun invoke(p1: Throwable?) {
        when (mode) {
            0 -> if (p1 != null) target.context.cancel(null)
            else -> if (p1 != null) target.monitor.raise(ClientEvents.failure)
        }
    }
}
