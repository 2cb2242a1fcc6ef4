package app.appupdate

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.logs.PlayCoreLogger
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager

/**
 * The Play Store's update service as the app reaches it through [manager]. Without the Play Store
 * on the device there is no [connection] to it.
 */
class AppUpdateService(context: Context, val manager: PlayAppUpdateManager) {

    val connection: Connection? = if (isPlayStoreInstalled(context)) Connection() else null

    /** Requests to the service run on the connection's handler (the main thread). */
    class Connection {
        private val handler = Handler(Looper.getMainLooper())

        fun handler(): Handler = handler
    }

    companion object {
        val logger = PlayCoreLogger("AppUpdateService")

        private fun isPlayStoreInstalled(context: Context) = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
