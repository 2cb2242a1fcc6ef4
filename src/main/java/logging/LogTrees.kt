/*
 * Static helpers and a Logger object that all forward to Timber; instance and logger are one
 * object.
 */
package logging

import timber.log.Timber

/** The app's logging front, handing everything to Timber's planted trees. */
object LogTrees {
    class Logger {
        fun error(t: Throwable) = Timber.e(t)
        /**
         * Timber.tag applies to this single call only.
         */
        fun info(tag: String, message: String) = Timber.tag(tag).i(message)
    }

    @JvmField
    val instance = Logger()

    @JvmField
    val logger = instance

    /**
     * args format message, as Timber does.
     */
    @JvmStatic
    fun logDebug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun logErrorException(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logWarningException(t: Throwable) = Timber.w(t)
}
