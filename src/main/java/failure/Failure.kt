package failure

/** A failed chat request: what failed and why. */
open class Failure(val message: String?, val cause: Throwable? = null)
