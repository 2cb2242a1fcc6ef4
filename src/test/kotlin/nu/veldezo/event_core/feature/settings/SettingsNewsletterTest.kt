/*
 * Drives the settings screen against a local BackendServer, with the backend URL passed as a
 * system property and SignInState set before the activity is built. One test flips the newsletter
 * switch and checks the seeded event_settings object on the backend. Another triggers the log-in
 * action through SettingsFragmentAction, answers the started activity with RESULT_OK and waits for
 * the rows to change. A third checks the URL handed to the activity started for the privacy
 * policy. Rows are found by their SettingsItem type and action in the adapter's items, not by
 * fixed positions.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.registration.SignInState
import backend.BackendServer
import network.BackendUrl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.main.MainActivity
import android.app.Activity
import android.content.Intent
import nu.veldezo.event_core.data.model.SettingsButtonAction
import org.json.JSONObject
import org.junit.After
import settings.SettingsFragmentAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp
import testing.page

/** The settings toggles: turning the newsletter on in settings subscribes the signed-in profile; logging in there rebuilds the rows; the privacy policy opens the app's page. */
@RunWith(RobolectricTestRunner::class)
class SettingsNewsletterTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun newsletterToggleSubscribesTheProfile() {
        // The test keeps a handle on this object, which is placed on the profile, and reads it
        // after the toggle to see what the server stored in it.
        val settings = JSONObject().put("general_updates", true).put("live_tracking_updates", true)
        backend.data.getJSONArray("profiles").getJSONObject(0).put("event_settings", settings)
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        SignInState.update(true)
        val subscribed = { settings.optBoolean("newsletter") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SettingsAdapter
        val newsletter = { adapter.items.indexOfFirst { it is SettingsItem.Switch && it.action == SettingsSwitchAction.NEWSLETTER } }
        // The rows load asynchronously; a negative index means the newsletter switch is not listed
        // yet.
        idleWhile { newsletter() < 0 }

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // When an event is set, adapter positions run one ahead of the items list, so an items
        // index of 3 becomes position 4.
        val offset = if (adapter.event != null) 1 else 0
        (list.findViewHolderForAdapterPosition(newsletter() + offset)!!.itemView as SwitchCompat).performClick()
        idleWhile { !subscribed() }
        assertTrue(subscribed())
        // The update switches keep what the backend stored (merged, not replaced) and read it back.
        idleWhile { adapter.items.none { it is SettingsItem.Switch && it.action == SettingsSwitchAction.NEWSLETTER && it.checked } }
        // Only the newsletter key was toggled, so live_tracking_updates must still be true in the
        // backend's object.
        assertTrue(settings.optBoolean("live_tracking_updates"))
        assertTrue((adapter.items.single { it is SettingsItem.Switch && it.action == SettingsSwitchAction.TRACKING_UPDATES } as SettingsItem.Switch).checked)
    }

    @Test
    fun loginFromTheSettingsTabRebuildsTheRows() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        SignInState.update(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = main.findViewById<RecyclerView>(R.id.list).adapter as SettingsAdapter
        val editProfile = { adapter.items.any { it is SettingsItem.ValueButton && it.action == SettingsButtonAction.EDIT_PROFILE } }
        idleWhile { adapter.items.none { it is SettingsItem.Button && it.action == SettingsButtonAction.LOG_IN } }

        val fragment = main.page() as SettingsFragment
        // Invoking the action directly skips finding the log-in row; the activity it starts is
        // answered with a result after SignInState turns true.
        SettingsFragmentAction(fragment, 4).invoke(SettingsButtonAction.LOG_IN)
        val login = shadowOf(main).nextStartedActivityForResult
        // Sign-in is switched on before the result arrives, so the rebuild it triggers sees a
        // signed-in user and lists the edit-profile row.
        SignInState.update(true)
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        idleWhile { !editProfile() }
        assertTrue(editProfile())
    }

    @Test
    fun privacyPolicyOpensTheAppsPage() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.page() as SettingsFragment
        SettingsFragmentAction(fragment, 4).invoke(SettingsButtonAction.PRIVACY_POLICY)
        assertEquals("https://example.org/privacy", shadowOf(main).nextStartedActivity?.data?.toString())
    }
}
