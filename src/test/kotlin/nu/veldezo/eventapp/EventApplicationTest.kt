package nu.veldezo.eventapp

import java.text.SimpleDateFormat
import nl.darkbyte.country_data.World
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventApplicationTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun startLoadsCountriesAndKoin() {
        assertEquals("nl", World.getCountry("NLD").alpha2)
        assertTrue(World.getCountries().size > 200)
        assertEquals("yyyy-MM-dd", GlobalContext.get().get<SimpleDateFormat>().toPattern())
    }
}
