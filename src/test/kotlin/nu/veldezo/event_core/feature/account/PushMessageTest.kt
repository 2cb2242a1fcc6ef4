/*
 * Feeds RemoteMessage objects straight into PushMessageService and follows what it does. A silent
 * passing push ends up in the live-passing DAO. A push with a notification posts one through
 * NotificationManager, and its content intent is then replayed into a new MainActivity. Every test
 * first starts the app against a fresh local backend, and stopApp ends it afterwards. tapIntent
 * wraps the deliver-then-read-the-tap step. The tests then assert on the intent's extras, the
 * destination the activity reaches, or the page or dialog it shows.
 */
package nu.veldezo.event_core.feature.account

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import androidx.core.view.descendants
import android.os.Bundle
import action.OpenArticle
import action.OpenLiveTracking
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.ArticleFragment
import nu.veldezo.event_core.feature.article.ArticlePageFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.idleWhile
import testing.launchApp
import testing.openEventChat
import testing.stopApp
import testing.page

/**
 * A silent push with a live passing: the push service stores the passing, so the race's passings show it. A push with a
 * notification is shown on its channel, and its tap makes its event the current one and runs its action (the notification
 * is marked read); an article push's action opens the article, an official-results push's the results; a chat push's tap
 * opens its chat.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun silentPassingPushIsStored() {
        launchApp(backend.start())
        // The service is created only after launchApp, so it works inside the started app.
        val service = Robolectric.setupService(PushMessageService::class.java)
        // The first seeded passing from the backend data is sent, serialised, as the payload
        // string.
        val passing = backend.data.getJSONArray("passings").getJSONObject(0).toString()
        // This message carries only data entries and no notification entries.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("category", "new_passing").addData("payload", passing).build())

        var stored: List<LivePassing>? = null
        // observeForever needs no lifecycle. stored stays null until the DAO emits, and an empty
        // first emission is waited past as well.
        service.livePassingDao.observeByRace(1061).observeForever { stored = it }
        idleWhile { stored.isNullOrEmpty() }
        // Race 1061 and id 900001 are the values of that first seeded passing.
        assertEquals(listOf(900001L), stored!!.map { it.id })
    }

    @Test
    fun articlePushIsShownAndItsTapRunsItsAction() {
        launchApp(backend.start())
        val service = Robolectric.setupService(PushMessageService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Course changes")
            putString("category", "article")
            putString("event_id", "106")
            putString("article_id", "7001")
            putString("notification_id", "9001")
        }))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        // The notification may be posted after onMessageReceived returns, so the test waits for
        // it.
        idleWhile { notifications.allNotifications.isEmpty() }
        val shown = notifications.allNotifications.single()
        // An article push is posted on the "general" channel.
        assertEquals("general", shown.channelId)

        // Replaying the saved content intent into a new MainActivity acts as the tap. The
        // backend's first notification must then become read.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        // optBoolean returns false while the read field is absent, so the wait also covers the
        // field not existing yet.
        val read = { backend.data.getJSONArray("notifications").getJSONObject(0).optBoolean("read") }
        idleWhile { !read() }
        assertEquals(true, read())
    }

    /** Delivers a push with a notification and [data]; gives the intent its tap starts. */
    private fun tapIntent(vararg data: Pair<String, String>): Intent {
        val service = Robolectric.setupService(PushMessageService::class.java)
        // Each data pair becomes a string entry in the same bundle that holds the notification
        // entry.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); data.forEach { (key, value) -> putString(key, value) } }))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        idleWhile { notifications.allNotifications.isEmpty() }
        // single() makes the helper fail if more than one notification was posted.
        return shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
    }

    /** A passing push with a notification is shown, and its tap opens the live tracking of the passing's participant. */
    @Test
    fun participantPassedPushOpensItsLiveTracking() {
        launchApp(backend.start())
        val passing = backend.data.getJSONArray("passings").getJSONObject(0).toString()
        val intent = tapIntent("category" to "participant_passed", "event_id" to "106", "payload" to passing)
        // The expected action is built from values of the first seeded passing and compared by
        // equality; the untyped Bundle.get is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(OpenLiveTracking(60001, 1061), intent.extras!!.get("extra_notification_action"))
    }

    /** Two event pushes shown at once keep their own taps: each opens its own event. */
    @Test
    fun eventPushesShownTogetherOpenTheirOwnEvents() {
        launchApp(backend.start())
        val service = Robolectric.setupService(PushMessageService::class.java)
        // Two pushes with different events and notification ids are delivered before any
        // notification is read.
        for ((event, id) in listOf("106" to "9001", "101" to "9002")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1"); putString("category", "general"); putString("event_id", event); putString("notification_id", id)
            }))
        }
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        idleWhile { notifications.allNotifications.size < 2 }
        // Each notification is looked up by the id it was posted under. Its tap must still carry
        // its own event_id, so the later push must not change the earlier one's intent.
        assertEquals(listOf("106", "101"), listOf(9001, 9002).map { shadowOf(notifications.getNotification(it).contentIntent).savedIntent.getStringExtra("event_id") })
    }

    @Test
    fun officialResultsPushTapOpensTheResults() {
        launchApp(backend.start())
        // The tap intent starts a fresh MainActivity, which must reach the ranking list without
        // further input.
        val main = Robolectric.buildActivity(MainActivity::class.java, tapIntent("category" to "official_results", "event_id" to "106")).setup().get()
        idleWhile { main.navController.currentDestination?.id != R.id.rankingListFragment }
        assertEquals(R.id.rankingListFragment, main.navController.currentDestination?.id)
    }

    /** Tapped while another event is selected, an article push shows the article of its own event. */
    @Test
    fun articlePushTapShowsItsEventsArticle() {
        // Event 101 is current before the app starts, so the push for event 106 must show an
        // article of its own event rather than the current one.
        AppColors.currentEvent.value = Event(101, "Dam tot Damloop")
        launchApp(backend.start())
        val main = Robolectric.buildActivity(MainActivity::class.java, tapIntent("category" to "article", "event_id" to "106", "article_id" to "7001")).setup().get()
        idleWhile { main.page() !is ArticleFragment }
        // The article screen holds exactly one page fragment, and the article card sits inside it.
        val page = (main.page() as ArticleFragment).childFragmentManager.fragments.single() as ArticlePageFragment
        // The title is re-read on each call, because the card may be created or rebound while the
        // article loads.
        val title = { page.childFragmentManager.fragments.filterIsInstance<GeneralArticleFragment>().singleOrNull()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() }
        idleWhile { title() != "Course changes for the MTB 60 km" }
        assertEquals("Course changes for the MTB 60 km", title())
    }

    @Test
    fun chatPushTapOpensItsChat() {
        // The chat is opened once and dismissed, so it has been set up before its push is tapped.
        launchApp(backend.start()).openEventChat(106, "winter-trail-2026").dismiss()
        val intent = tapIntent("close_channel_id" to "winter-trail-2026", "sender" to "Host", "message" to "Doors open at 8")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The chat appears as an AlertDialog, taken as the latest dialog Robolectric recorded.
        val chat = ShadowDialog.getLatestDialog() as AlertDialog
        // The push's sender and message must appear together as one text in the dialog.
        assertTrue(chat.isShowing && (chat.window!!.decorView as android.view.ViewGroup).descendants.any { (it as? TextView)?.text?.contains("Host: Doors open at 8") == true })
    }

    /** An article push's action opens the article: its card shows the article, and a tap on the card opens the whole article. */
    @Test
    fun articlePushOpensTheArticle() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        // The action is given to the view model directly, with no push or notification involved.
        main.viewModel.onNotificationAction(-1, OpenArticle(7001))
        idleWhile { main.page() !is ArticleFragment }
        val page = (main.page() as ArticleFragment).childFragmentManager.fragments.single() as ArticlePageFragment
        val card = page.childFragmentManager.fragments.filterIsInstance<GeneralArticleFragment>().single().requireView()
        idleWhile { card.findViewById<TextView>(R.id.title).text != "Course changes for the MTB 60 km" }
        assertEquals("Course changes for the MTB 60 km", card.findViewById<TextView>(R.id.title).text.toString())

        // Clicking the general view opens the bottom sheet with the whole article.
        page.requireView().findViewById<View>(R.id.general).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.fragments.filterIsInstance<ArticleBottomSheetFragment>().single().requireView()
        // The sheet's description may fill in after the sheet appears, so the test waits until it
        // is no longer empty.
        idleWhile { sheet.findViewById<TextView>(R.id.description).text.isEmpty() }
        assertEquals("Because of snow the second loop is shortened.", sheet.findViewById<TextView>(R.id.description).text.toString())
    }
}
