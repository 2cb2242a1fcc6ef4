/*
 * On each destination change, logs a screen_view analytics event with screen, event id and event
 * name. For non-dialog destinations it then sets bottom navigation and live-tracking visibility.
 * Finally it launches ScreenChangeCoroutine for the view model.
 */
package app.main

import android.view.View
import androidx.lifecycle.p0_2
import analytics.AnalyticsSpeedParams as EventParams
import coroutines.CoroutineBuilders as CoroutineUtils
import analytics.AnalyticsEvent
import app.navigation.DestinationListener
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import nu.veldezo.event_core.util.AppColors
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.global.Feature

class DestinationChangedListener(val activity: MainActivity) : DestinationListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        val viewModel = activity.viewModel

        // Update the current screen for analytics
        val screenClass = destination.label.toString()
        val logger = viewModel.analyticsLogger
        val screenClassPair = Pair("screen_class", screenClass)
        val eventId = AppColors.getEventId()
        // -1 stands for no selected event and is sent as null; an id of 42 is sent as "42".
        val selectedEventId: Long? = if (eventId == -1L) null else eventId
        val eventIdText = selectedEventId?.toString()
        val eventIdPair = Pair("event_id", eventIdText)
        val eventName = AppColors.getEventName()
        // An empty event name is sent as null rather than as "".
        val eventNameText = if (eventName.length <= 0) null else eventName
        val params = mapOf(screenClassPair, eventIdPair, Pair("event_name", eventNameText))
        val event = AnalyticsEvent("screen_view", EventParams(params))
        logger.client.logEvent(event)

        // Dialog destinations leave bottom navigation and live tracking as they were.
        if (destination.navigatorName != "dialog") {
            // Shown only when the destination id is one of the activity's bottomNavDestinations,
            // hidden otherwise.
            activity.binding.bottomNavigation.visibility = if (destination.id in activity.bottomNavDestinations) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // MainActivityViews type 0 sets live tracking visibility from
            // shouldShowLiveTracking().
            Feature.LIVE_TRACKING.applyIfEnabled(MainActivityViews(activity, 0))
        }

        val refreshViewModel = activity.viewModel
        // Runs for every destination, dialogs included.
        CoroutineUtils.launch(p0_2.m(refreshViewModel), null, null, ScreenChangeCoroutine(refreshViewModel, null), 3)
    }
}
