/*
 * Writes camera messages to Android's debug log under the caller's tag.
 */
package camlog

import android.util.Log

object CameraLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
