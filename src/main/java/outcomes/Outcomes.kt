package outcomes

/** The throwable of a value made by results.ResultUtils.failure, or null for any other value. */
object Outcomes {
    @JvmStatic
    fun exceptionOf(value: Any?): Throwable? = (value as? Result<*>)?.exceptionOrNull()
}
