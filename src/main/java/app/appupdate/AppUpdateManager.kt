package app.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager

/**
 * Google Play in-app updates (com.google.android.play:app-update) for [context]'s app: Play's
 * update manager, with the update service that completes a downloaded flexible update.
 */
class AppUpdateManager(
    val context: Context,
    manager: PlayAppUpdateManager = AppUpdateManagerFactory.create(context),
) : PlayAppUpdateManager by manager {
    val service = AppUpdateService(context, manager)
}
