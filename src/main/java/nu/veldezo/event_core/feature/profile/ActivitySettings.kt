package nu.veldezo.event_core.feature.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system screens the profile opens. */
object ActivitySettings {
    /** The system's settings page of this app. */
    fun routeToAppSettings(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
