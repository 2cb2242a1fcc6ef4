/*
 * Seeds the test backend with two followed people and starts the app from the splash screen into
 * the main activity, then opens the followers screen. Tapping the first row must open a new
 * confirm dialog. Its positive button must leave one row in the list and only id 6 in the
 * backend's following data. idleWhile waits on the adapter's count, because the list fills and
 * shrinks only after queued work runs.
 */
package app.followers

import android.content.DialogInterface
import android.content.Intent
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.idleWhile
import testing.stopApp

/** Removing a follower: a tap on a follower asks, and "remove" drops the follower at the backend and from the list. */
@RunWith(RobolectricTestRunner::class)
class RemoveFollowerTest {
    // Without a current event the app asks for event -1.
    private val backend = BackendServer(BackendServer.load().put("following", JSONArray()
        .put(JSONObject().put("id", 5).put("event_id", -1).put("name", "Kim Vos"))
        .put(JSONObject().put("id", 6).put("event_id", -1).put("name", "Lea Maas"))))

    @After
    fun stop() = stopApp(backend)

    @Test
    fun removeDropsTheFollower() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The main activity is built from the intent the splash activity started, so the app's
        // normal launch path runs first.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.followersFragment)
        val list = { activity.findViewById<ListView>(R.id.followers) }
        // Both seeded followers must be in the list before the first row is tapped.
        idleWhile { (list()?.adapter?.count ?: 0) < 2 }

        // Keeping the previous latest dialog lets the test prove that the tap opened a new one.
        val before = ShadowDialog.getLatestDialog()
        list().performItemClick(null, 0, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(before, dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleWhile { list().adapter.count != 1 }

        assertEquals("Lea Maas", list().adapter.getItem(0))
        // Collects the ids left in the server's following array. After Kim Vos (id 5) is removed
        // that is [6].
        assertEquals(listOf(6), backend.data.getJSONArray("following").let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("id") } })
    }
}
