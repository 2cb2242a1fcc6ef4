package repository

/** Hands a request's result on to [onResult]. */
class ResultForwarder(private val onResult: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = onResult(result)
}
