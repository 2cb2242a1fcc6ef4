/*
 * Routes logging calls by kind. With kind 0 each level method loops over every logger in
 * LoggerRegistry.loggers and calls its same-named method with the same arguments. With any other
 * kind each level method ends in log, which builds the text and decides whether to notify Bugsnag.
 * log skips VERBOSE and DEBUG entries, HttpExceptions with codes 401, 403, 409 or 422,
 * cancellations and unknown-host errors, and otherwise reports the exception itself or a new
 * Exception holding the text.
 */
package logging

import android.util.Log
import com.bugsnag.android.Bugsnag
import retrofit2.HttpException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Kind 0 forwards every call to the registered loggers, any other kind reports to Bugsnag
 */
class AppLogger(val kind: Int) {

    /**
     * Tag for the next message only; it is cleared on every log call
     */
    val currentTag = ThreadLocal<String>()

    /**
     * For any kind other than 0, this, logDebug and logDebugException reach log, which returns
     * before Bugsnag for VERBOSE and DEBUG, so they only have an effect with kind 0.
     */
    fun logVerbose(message: String?, vararg args: Any?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logVerbose(message, *args)
            }

            else -> log(Log.VERBOSE, null, message, *args)
        }
    }

    fun logDebug(message: String?, vararg args: Any?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logDebug(message, *args)
            }

            else -> log(Log.DEBUG, null, message, *args)
        }
    }

    fun logInfo(vararg args: Any?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logInfo(*args)
            }

            else -> log(
                priority = Log.INFO,
                ex = null,
                message = "Opening latest Close Channel",
                args = *args
            )
        }
    }

    fun logWarning(vararg args: Any?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logWarning(*args)
            }

            else -> log(
                priority = Log.WARN,
                ex = null,
                message = "BillingLifecycle",
                args = *args
            )
        }
    }

    fun logDebugException(ex: Exception?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logDebugException(ex)
            }

            else -> log(
                priority = Log.DEBUG,
                ex = ex,
                message = null
            )
        }
    }

    fun logErrorException(ex: Exception?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logErrorException(ex)
            }

            else -> log(
                priority = Log.ERROR,
                ex = ex,
                message = null
            )
        }
    }

    /**
     * Only an IllegalStateException is accepted here, while the other exception methods take any
     * Exception.
     */
    fun logWarningException(ex: IllegalStateException?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logWarningException(ex)
            }

            else -> log(
                priority = Log.WARN,
                ex = ex,
                message = null
            )
        }
    }

    fun logErrorMessage(message: String?, vararg args: Any?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logErrorMessage(message, *args)
            }

            else -> log(
                priority = Log.ERROR,
                ex = null,
                message = message,
                args = *args
            )
        }
    }

    /**
     * For other kinds Bugsnag receives ex itself when it is non-null, so the formatted message
     * reaches Bugsnag only when ex is null.
     */
    fun logError(ex: Exception?, message: String?, vararg args: Any?) {
        when (kind) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logError(ex, message, *args)
            }

            else -> log(
                priority = Log.ERROR,
                ex = ex,
                message = message,
                args = *args
            )
        }
    }

    /**
     * The level methods here never call this with kind 0, so the AssertionError below is reached
     * only by a direct call. The tag is removed first, so it is cleared even when the method
     * returns early.
     */
    fun log(priority: Int, ex: Exception?, message: String?, vararg args: Any?) {
        if (currentTag.get() != null) {
            currentTag.remove()
        }

        // Example: message "Sync %s failed" with args ("feed") and an exception gives "Sync feed
        // failed", a newline and the stack trace; a null or empty message with an exception gives
        // the stack trace alone.
        val printableException = if (!message.isNullOrEmpty()) {
            // Formatting runs only when args are given, so a message with a literal % and no args
            // is kept as is.
            val formattedMessage = if (args.isNotEmpty()) message.format(*args) else message
            if (ex != null) formattedMessage + '\n' + getStackTraceString(ex) else formattedMessage
        } else {
            if (ex == null) return // No message or exception to print, stop processing
            getStackTraceString(ex)
        }

        when (kind) {
            0 -> throw AssertionError()
            else -> when {
                priority == Log.VERBOSE || priority == Log.DEBUG -> return // Do not capture less important logs
                // HttpException is checked ahead of the general case so its status code can filter
                // it: a 404 or 500 is notified, a 401 is not.
                ex is HttpException -> when (ex.code()) {
                    401, 403, 409, 422 -> return // Do not log in these cases
                    else -> Bugsnag.getClient().notify(ex, null)
                }

                ex is CancellationException || ex is UnknownHostException -> return // These exceptions are not captured
                else -> Bugsnag.getClient().notify(ex ?: Exception(printableException), null)
            }
        }
    }

    /**
     * Captures the printStackTrace output, which includes the cause chain, as a String; 256 is
     * only the starting buffer capacity.
     */
    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}
