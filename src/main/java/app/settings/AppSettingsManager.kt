package app.settings

import com.facebook.internal.FetchedAppSettingsManager

/** Reads the app settings the Facebook SDK fetched (and cached) for an application id. */
object AppSettingsManager {
    @JvmStatic
    fun getAppSettings(appId: String, forceRequery: Boolean): AppSettings? =
        FetchedAppSettingsManager.queryAppSettings(appId, forceRequery)?.let { AppSettings(it.restrictiveDataSetting) }
}
