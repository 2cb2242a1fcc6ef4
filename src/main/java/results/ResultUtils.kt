package results

/** Wraps a throwable as a failed kotlin.Result, boxed so it can stand in for any value. */
object ResultUtils {
    @JvmStatic
    fun failure(e: Throwable): Any = Result.failure<Any>(e)
}
