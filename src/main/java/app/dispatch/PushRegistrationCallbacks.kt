package app.dispatch

import logging.LogTrees
import push.PushRegistration

/** The chat SDK's error callback of the push registration: the failure is logged. */
val PushRegistration.pushResultCallback: (Throwable) -> Unit
    get() = { error -> LogTrees.logErrorException(error) }
