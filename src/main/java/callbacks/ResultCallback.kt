package callbacks

/** Told the result of a processed request. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
