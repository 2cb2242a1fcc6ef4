package com.garnoro.close.utils

import timber.log.Timber

/** A problem worth reporting without crashing: creating one logs it as an error. */
class LogForCrashlyticsException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    init {
        Timber.e(this)
    }
}
