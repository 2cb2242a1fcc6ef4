package handlers

/** A callback that does nothing (kind 0). */
class NoOpAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
