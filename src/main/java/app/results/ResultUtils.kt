package app.results

/** Checks the value a coroutine is resumed with. */
object ResultUtils {
    /** Throws the failure when [result] is a failed kotlin.Result. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.exceptionOrNull()?.let { throw it }
    }
}
