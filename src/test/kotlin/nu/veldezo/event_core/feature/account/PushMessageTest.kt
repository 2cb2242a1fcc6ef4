package nu.veldezo.event_core.feature.account

import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.push.PushMessageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** A silent push with a live passing: the push service stores the passing, so the race's passings show it. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun silentPassingPushIsStored() {
        launchApp(backend.start())
        val service = Robolectric.setupService(PushMessageService::class.java)
        val passing = backend.data.getJSONArray("passings").getJSONObject(0).toString()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("category", "new_passing").addData("payload", passing).build())

        var stored: List<LivePassing>? = null
        service.livePassingDao.observeByRace(1061).observeForever { stored = it }
        idleWhile { stored.isNullOrEmpty() }
        assertEquals(listOf(900001L), stored!!.map { it.id })
    }
}
