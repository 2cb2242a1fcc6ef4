package ui

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugUtils {
    /** Whether the app runs as a debuggable build. */
    @JvmStatic
    fun isDebug(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The lowest priority the chat SDK logs at. */
    @JvmStatic
    var logLevel = android.util.Log.WARN
}
