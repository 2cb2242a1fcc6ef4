package util

import com.facebook.internal.FetchedAppSettingsManager

/** Fetches the Facebook SDK's settings of app [applicationId] (cached after the first fetch). */
class ScheduledTask(private val applicationId: String, private val id: Int) : Runnable {
    override fun run() {
        FetchedAppSettingsManager.queryAppSettings(applicationId, false)
    }
}
