/*
 * Checks WeatherRepository against a MockWebServer, reached through a Retrofit WeatherApi with
 * Moshi's Kotlin adapter factory. One test serves a current weather document and checks the
 * request path and the parsed condition. It also checks the formatted temperature and wind speed,
 * first in km/h and then in mph after the speed unit preference changes. The other test serves a
 * 500 and expects an error resource carrying that code. The server starts when the test class is
 * constructed and is shut down after each test.
 */
package app.repository

import androidx.test.core.app.ApplicationProvider
import api.WeatherApi
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.shared.data.network.Status
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The current weather, read from the weather backend and shown in the chosen units. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(WeatherApi::class.java)
    private val repository = WeatherRepository(api)

    @After
    fun stop() {
        server.shutdown()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun currentWeatherIsReadAndFormatted() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"data":{"asOf":"2026-05-01T10:00:00Z","conditionCode":"PartlyCloudy","daylight":true,
            "humidity":0.82,"name":"CurrentWeather","precipitationIntensity":0.0,"pressure":1012.5,
            "pressureTrend":"steady","temperature":21.9,"temperatureApparent":20.1,"temperatureDewPoint":12.0,
            "uvIndex":4,"visibility":20000.0,"windDirection":270,"windGust":30.0,"windSpeed":20.0}}"""
        ))
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Formatting reads unit settings such as unit_speed from AppPreferences, so they are set
        // up before the call.
        AppPreferences.init(context)

        val result = repository.getCurrentWeather(52.37, 4.89)

        val request = server.takeRequest()
        assertEquals("/current?latitude=52.37&longitude=4.89", request.path)
        assertEquals(Status.SUCCESS, result.status)
        val weather = result.data!!
        assertEquals(WeatherCondition.PARTLY_CLOUDY, weather.conditionCode)
        // The expected text shows 21.9 as 21, so the temperature is cut to a whole number rather
        // than rounded.
        assertEquals("21 º", weather.formatTemperature())
        assertEquals("20 km/h", weather.formatWindSpeed(context))
        // With unit_speed set to MILES_PER_HOUR, 20 km/h gives 20 / 1.609 ≈ 12.4, expected as 12
        // mph. commit writes the setting before the next line reads it.
        AppPreferences.defaultPreferences.edit().putString("unit_speed", "MILES_PER_HOUR").commit()
        assertEquals("12 mph", weather.formatWindSpeed(context))
    }

    @Test
    fun serverErrorIsAnErrorResource() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        val result = repository.getCurrentWeather(0.0, 0.0)
        assertEquals(Status.ERROR, result.status)
        // The HTTP status 500 is carried in the error resource, not thrown.
        assertEquals(500, result.error!!.code)
    }
}
