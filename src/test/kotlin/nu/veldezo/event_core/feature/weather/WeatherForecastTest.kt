package nu.veldezo.event_core.feature.weather

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.json.JSONObject
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import backend.BackendServer
import java.time.OffsetDateTime
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * The weather job: the app's forecast sheet for a day shows that day's WeatherKit forecast (backend replacement): its summary and the hourly chart card;
 * the day's sport score; its option tab and sport picker change the chart and the sport; its alert row opens the alert sheet; the start screen's forecast row opens a day's sheet.
 */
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
        // The alerts asked for are those of the event's country.
        nu.veldezo.event_core.util.AppColors.currentEvent.value = nu.veldezo.event_core.data.model.Event(106, "Winter Trail Veluwe", country = "NL")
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

        // The loaded day gets the sport's score, the chart's option tab changes the chart, and the sport picker the sport (DispatchingReference 7 and 8).
        idleWhile { sheet()!!.viewModel.state.value.iconRes < 0 }
        assertTrue(sheet()!!.viewModel.state.value.iconRes >= 0)
        compose.onNode(hasClickAction() and hasContentDescription(main.getString(R.string.weather_wind_speed))).performSemanticsAction(SemanticsActions.OnClick)
        idleWhile { sheet()!!.viewModel.state.value.forecastOption != WeatherForecastOption.WIND_SPEED }
        assertEquals(WeatherForecastOption.WIND_SPEED, sheet()!!.viewModel.state.value.forecastOption)
        // The sport picker's anchor: the untitled button beside the sports count.
        // (the start screen's forecast behind the sheet has one too: the sheet's comes last)
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and hasAnySibling(hasText(main.getString(R.string.weather_sports_count), substring = true)))
            .onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasClickAction() and hasText(main.getString(R.string.weather_sport_cycling))).performSemanticsAction(SemanticsActions.OnClick)
        idleWhile { sheet()!!.viewModel.state.value.sport != WeatherForecastSport.CYCLING }
        assertEquals(WeatherForecastSport.CYCLING, sheet()!!.viewModel.state.value.sport)

        // The day's alert row opens the alert sheet with the alert and its severity.
        val moderate = main.getString(nu.veldezo.event_core.data.model.WeatherAlertSeverity.MODERATE.stringRes)
        idleWhile { sheet()!!.viewModel.state.value.alerts.isEmpty() }
        compose.onNode(hasClickAction() and hasText(moderate, substring = true)).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        val alert = sheet()!!.childFragmentManager.findFragmentByTag("weather_alert")!!
        assertEquals(listOf("Slippery roads", moderate), listOf(alert.requireArguments().getString("title"), alert.requireArguments().getString("description")))
        compose.onNodeWithText("Slippery roads").assertExists()
        // Its attribution line opens the weather data's sources.
        compose.onNode(hasText(main.getString(R.string.weather_attribution)) and hasAnySibling(hasText("Slippery roads"))).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("https://developer.apple.com/weatherkit/data-source-attribution/", shadowOf(main).nextStartedActivity.dataString)

        // A day of the strip opens that day (DelegatingLambda 17), for which the service has a forecast.
        val day = ZonedDateTime.now().plusDays(2).truncatedTo(ChronoUnit.DAYS)
        val days = backend.data.getJSONArray("weather").getJSONObject(0).getJSONArray("days")
        days.put(JSONObject(days.getJSONObject(0).toString()).put("forecastStart", day.toOffsetDateTime().toString()))
        compose.onAllNodes(hasText(day.dayOfMonth.toString()) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        fun opened() = host.childFragmentManager.fragments.filterIsInstance<WeatherForecastBottomSheet>().lastOrNull()?.viewModel?.state?.value
        idleWhile { opened()?.day?.let { ZonedDateTime.parse(it).toLocalDate() } != day.toLocalDate() || opened()?.summary.isNullOrEmpty() }
        assertTrue(opened()!!.summary.startsWith(day.format(DateTimeFormatter.ofPattern("EEE dd"))))
    }

    /** A day for which the service has no forecast opens with no summary, and its sheet still loads. */
    @Test
    fun dayWithoutForecastOpensWithoutSummary() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val host = launchApp(backend.start()).host
        val day = ZonedDateTime.now().plusDays(3).truncatedTo(ChronoUnit.DAYS)
        host.navController.navigate(R.id.weatherDetail, bundleOf("day" to day.toOffsetDateTime().toString()))
        fun state() = host.childFragmentManager.fragments.filterIsInstance<WeatherForecastBottomSheet>().firstOrNull()?.viewModel?.state?.value
        idleWhile { state()?.days.isNullOrEmpty() }
        assertEquals(8, state()!!.days.size)
        assertEquals("", state()!!.summary)
    }

    @Test
    fun startScreensForecastDayOpensItsForecast() {
        val tomorrow = ZonedDateTime.now().plusDays(1).truncatedTo(ChronoUnit.DAYS)
        val days = backend.data.getJSONArray("weather").getJSONObject(0).getJSONArray("days")
        days.put(JSONObject(days.getJSONObject(0).toString()).put("forecastStart", tomorrow.toOffsetDateTime().toString()))
        // The start loads the forecast after the selected event's contact details.
        AppColors.currentEvent.value = Event(101, "Dam tot Damloop")
        val main = launchApp(backend.start())

        val label = DateTimeFormatter.ofPattern("EEE dd").format(tomorrow)
        idleWhile { compose.onAllNodesWithText(label).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(label).performClick()
        idleWhile { main.navController.currentDestination?.id != R.id.weatherDetail }

        val day = main.navController.currentBackStackEntry?.arguments?.getString("day")
        assertEquals(tomorrow.toLocalDate(), OffsetDateTime.parse(day).atZoneSameInstant(tomorrow.zone).toLocalDate())
    }
}
