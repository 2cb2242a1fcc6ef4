/*
 * A bottom sheet whose content is a Compose view built when the view is created; the view model
 * and nav controller are public so that content can reach them. openAlerts picks one alert from
 * the current state and shows it in a child WeatherAlertDetailBottomSheet.
 */
package nu.veldezo.event_core.feature.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.weather.WeatherDetailViewModel
import app.click.ComposeContentLambda
import base.BaseBottomSheetFragment
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet

/** The forecast of one day (arguments "day", an ISO offset date-time, and optional "isNow"). */
class WeatherForecastBottomSheet : BaseBottomSheetFragment() {

    val viewModel: WeatherDetailViewModel by viewModels()

    val navController: NavController get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment view's lifetime rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(K0.b_2(-1291475062, ComposeContentLambda(12, this@WeatherForecastBottomSheet), true))
        }

    /** The day's most severe alert opens in the alert sheet. */
    @Suppress("UNUSED_PARAMETER")
    internal fun openAlerts(day: ZonedDateTime) {
        // The alert with the smallest rankOfSeverity is taken as the most severe; an empty alert
        // list returns without opening a sheet.
        val alert = viewModel.state.value.alerts.minByOrNull { it.severity.rankOfSeverity } ?: return
        WeatherAlertDetailBottomSheet().apply {
            // Shown on the child fragment manager, so the alert sheet belongs to this sheet and is
            // torn down with it.
            arguments = bundleOf(
                "title" to alert.title,
                "description" to this@WeatherForecastBottomSheet.getString(alert.severity.stringRes),
                "url" to alert.detailsUrl,
            )
        }.show(childFragmentManager, "weather_alert")
    }

}
