package app.logs

import android.util.Log
import java.util.Locale

/** Play Core's log lines: "[tag] message" under the log tag "PlayCore". */
class PlayCoreLogger(val tag: String) {

    fun info(format: String, args: Array<Any?>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, format, args))
    }

    companion object {
        @JvmStatic
        fun format(tag: String, format: String, args: Array<Any?>): String =
            "[$tag] " + if (args.isEmpty()) format else String.format(Locale.US, format, *args)
    }
}
