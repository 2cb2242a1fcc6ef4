package app.errors

import nu.veldezo.shared.data.model.NetworkError

object ErrorClassifier {
    /** Server failures (5xx) take the generic error screen; anything else is told in a banner. */
    @JvmStatic
    fun requiresDialog(error: NetworkError): Boolean = (error.code ?: 0) >= 500
}
