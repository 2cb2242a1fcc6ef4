/*
 * Wraps android.util.Log: each call prefixes the tag, then logs only if that prefixed tag is
 * loggable at the level.
 */
package logging

import android.util.Log

/** The transport runtime's log: tags get the "TRuntime." prefix. */
object TransportLog {
    @JvmStatic
    fun tag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        val t = tag(tag)
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e)
    }

    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        val t = tag(tag)
        // Formatting happens only when debug is enabled.
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg))
    }
}
