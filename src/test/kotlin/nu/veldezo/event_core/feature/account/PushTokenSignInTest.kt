/*
 * Checks that a push token stored before launch reaches the local backend once a login started
 * from the settings list returns successfully. The test seeds the token, picks an event, clicks
 * the "Log in" row, answers the login activity with RESULT_OK and polls the backend's push tokens.
 */
package nu.veldezo.event_core.feature.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.feature.settings.SettingsAdapter
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** Push token registration: once the user has logged in from the settings, the device's push token goes to the backend. */
@RunWith(RobolectricTestRunner::class)
class PushTokenSignInTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun loginRegistersThePushToken() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The "_preferences" suffix on the package name gives the default shared-preferences file,
        // and commit() writes synchronously, so the token is stored before launchApp.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit().putString("push_token", "tok-7").commit()
        val main = launchApp(backend.start())
        AppColors.currentEvent.value = Event(101, "Dam tot Damloop")
        val list = main.open(R.id.settingsFragment)!!.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SettingsAdapter
        val login = { adapter.items.indexOfFirst { it is SettingsItem.Button && it.action == SettingsButtonAction.LOG_IN } }
        // Both are awaited because the click below adds one to the item index, which assumes one
        // row shown ahead of the items once an event is set: item 4 becomes adapter position 5.
        idleWhile { login() < 0 || adapter.event == null }

        // Robolectric lays out nothing by itself; this exact 1080 by 4000 pass binds the rows, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(login() + 1)!!.itemView.performClick()
        val loginIntent = shadowOf(main).nextStartedActivityForResult.intent
        // Sends RESULT_OK back for the very intent the login click started.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, Intent())

        // A lambda, so each call re-reads backend.data and sees tokens written after the login.
        val tokens = { backend.data.getJSONArray("push-tokens") }
        idleWhile { tokens().length() == 0 }
        assertEquals("tok-7", tokens().getJSONObject(0).getString("token"))
        assertEquals("android", tokens().getJSONObject(0).getString("device"))
    }
}
