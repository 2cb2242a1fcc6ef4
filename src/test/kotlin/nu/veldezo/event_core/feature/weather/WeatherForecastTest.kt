package nu.veldezo.event_core.feature.weather

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.os.bundleOf
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import org.junit.Rule
import testing.dropLeftoverFailures
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** The weather job: the app's forecast sheet for a day shows that day's WeatherKit forecast (backend replacement): its summary and the hourly chart card; its alert opens the alert sheet. */
@RunWith(RobolectricTestRunner::class)
class WeatherForecastTest {
    @get:Rule(order = 0)
    val leftovers = dropLeftoverFailures()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun dayForecastShowsItsWeather() {
        // The event's country, for the country's weather alerts.
        AppColors.currentEvent.value = Event(101, "Winter Trail", country = "NL")
        val main = launchApp(backend.start())
        val host = main.host

        host.navController.navigate(R.id.weatherDetail, bundleOf("day" to "2026-12-12T00:00:00+01:00"))
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<WeatherForecastBottomSheet>().firstOrNull()
        idleWhile { sheet()?.viewModel?.state?.value?.let { it.summary.isEmpty() || it.alerts.isEmpty() } ?: true }
        shadowOf(Looper.getMainLooper()).idle()

        val state = sheet()!!.viewModel.state.value
        assertEquals(R.id.weatherDetail, host.navController.currentDestination?.id)
        assertEquals("Sat 12: snow, -4 º to 1 º, wind 14 km/h, 80% chance of 3.5 precipitation", state.summary)
        compose.onNodeWithText("HOURLY").assertExists()

        // The day's alert opens the alert sheet, which shows it.
        val severity = sheet()!!.getString(state.alerts.first().severity.stringRes)
        compose.onNodeWithText(severity).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertNotNull(sheet()!!.childFragmentManager.findFragmentByTag("weather_alert") as WeatherAlertDetailBottomSheet?)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(severity).fetchSemanticsNodes().size == 2 }
    }
}
