package contexts

import android.content.Context

object ContextUtils {
    /** [context]'s application context (the context itself when it has none, as in some tests). */
    @JvmStatic
    fun applicationContextOf(context: Context): Context = context.applicationContext ?: context
}
