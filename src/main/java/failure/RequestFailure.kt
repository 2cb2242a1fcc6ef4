package failure

/** A failure the server answered with a [code]. */
class RequestFailure(val code: Int, message: String?) : Failure(message)
