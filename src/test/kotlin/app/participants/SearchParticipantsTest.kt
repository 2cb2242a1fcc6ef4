/*
 * Builds a ParticipantRepository over a Retrofit ParticipantApi that talks to a MockWebServer,
 * with DAOs that fail on any call. It then creates SearchParticipantsViewModel and waits for the
 * first page. The served page has one participant and a next link. The test checks the list, the
 * stored pagination link, the request path and that loading ended false. Polling the main looper
 * against a deadline covers loading that completes off the main thread.
 */
package app.participants

import android.os.Looper
import api.ParticipantApi
import app.repository.ParticipantRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import java.lang.reflect.Proxy
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The participants search screen's model loads the first page of the event's participants when it starts. */
@RunWith(RobolectricTestRunner::class)
class SearchParticipantsTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        org.koin.core.context.stopKoin()
    }

    /** The search only goes to the API; the tables are not touched on this path. */
    private inline fun <reified T> unusedDao(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    @Test
    fun startLoadsFirstPageOfParticipants() {
        // The next link points back at this server, which is why the later check compares it with
        // server.url("/page2") as a string.
        server.enqueue(MockResponse().setBody(
            """{"pagination":{"total":2,"links":{"next":"${server.url("/page2")}"}},
               "items":[{"id":7,"race_id":3,"name":"Anna Berg","start_number":"12"}]}"""
        ))
        val moshi = Moshi.Builder().add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).add(DurationAdapter())
            .add(OnboardingPartAdapter()).add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ParticipantApi::class.java)
        val repository = ParticipantRepository(api, unusedDao<ParticipantDao>(), unusedDao<ParticipantSplitsDao>(),
            unusedDao<ParticipantMultiSportStatsDao>(), unusedDao<LivePassingDao>())

        val viewModel = SearchParticipantsViewModel(repository)
        // Waits up to 10 seconds, draining the main looper every 20 ms, until participants holds a
        // value.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.participants.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("Anna Berg"), viewModel.participants.value?.map { it.name })
        assertEquals(server.url("/page2").toString(), viewModel.pagination?.links?.next)
        // At start the view model asks for event -1 with an empty q parameter.
        assertEquals("/events/-1/participants?q=", server.takeRequest().path)
        assertEquals(false, viewModel.loading.value)
    }
}
