package media

import android.util.Log

/** The media player's log. */
object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
