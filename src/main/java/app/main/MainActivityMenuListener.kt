/*
 * Handles bottom navigation item selection and two activity result callbacks, with type choosing
 * the result callback. On selection it navigates to the item, then pops the back stack to that
 * destination, or to a destination taken from it when it is a graph. As a result callback it
 * either reacts to a permission result or logs the outcome of an update flow.
 */
package app.main

import android.app.Activity
import android.view.MenuItem
import app.extensions.Destinations
import app.material.ItemSelectedListener
import androidx.navigation.NavGraph
import androidx.activity.result.ActivityResult
import app.result.ResultCallback
import navigation.ParticipantNavigation
import androidx.navigation.ui.NavigationUI as NavigationUi
import com.google.android.play.core.install.model.AppUpdateType
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity

class MainActivityMenuListener(val activity: MainActivity, val type: Int) : ItemSelectedListener, ResultCallback {

    override fun onItemSelected(item: MenuItem): Boolean {
        val menuItem = item.itemId

        // The my tasks item navigates through explicit directions instead of the standard
        // menu-to-destination matching.
        if (menuItem == R.id.menu_main_mytasks) {
            ParticipantNavigation.navigate(activity.navController, Destinations.create(7, 0L, 0L))
        } else {
            try {
                NavigationUi.onNavDestinationSelected(item, activity.navController)
            } catch (e: Exception) {
                logging.LogTrees.logger.error(e)
            }
        }

        val target = activity.navController.findDestination(menuItem)

        // For a graph, the pop targets the id of a destination obtained from that graph; otherwise
        // the item id itself is used, which also covers a null lookup result.
        if (target is NavGraph) {
            activity.navController.popBackStack(
                android.support.v4.media.session.b_2.p(target).id,
                false
            )
        } else {
            activity.navController.popBackStack(menuItem, false)
        }

        return true
    }

    override fun onResult(r: Any?) {
        when (type) {
            // Type 1 expects a Boolean; only true calls onPermissionGranted, and false does
            // nothing.
            1 -> {
                val completed = r as Boolean

                if (completed) {
                    activity.viewModel.onPermissionGranted()
                }
            }

            else -> {
                // Every other type expects the ActivityResult of an update flow.
                val result = r as ActivityResult

                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        logging.LogTrees.logger.info("MyActivity", "Update flow completed!")
                    }

                    Activity.RESULT_CANCELED -> {
                        logging.LogTrees.logger.info("MyActivity", "User cancelled Update flow!")

                        // Only an immediate update closes the activity when cancelled; a flexible
                        // one just logs the cancellation.
                        if (activity.updateType == AppUpdateType.IMMEDIATE) {
                            activity.finish()
                        }
                    }

                    else -> {
                        logging.LogTrees.logger.info(
                            "MyActivity",
                            "Update flow failed with resultCode:${result.resultCode}"
                        )
                    }
                }
            }
        }
    }
}
