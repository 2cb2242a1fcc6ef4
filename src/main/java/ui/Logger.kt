package ui

import android.util.Log

/** The chat's debug log. */
object Logger {
    fun d(message: String) {
        Log.d("Close", message)
    }
}
