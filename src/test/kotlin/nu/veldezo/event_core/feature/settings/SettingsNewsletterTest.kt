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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.stopApp

/** The settings toggles: turning the newsletter on in settings subscribes the signed-in profile. */
@RunWith(RobolectricTestRunner::class)
class SettingsNewsletterTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun newsletterToggleSubscribesTheProfile() {
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        SignInState.update(true)
        val subscribed = {
            backend.data.getJSONArray("profiles").getJSONObject(0).optJSONObject("event_settings")?.optBoolean("newsletter") == true
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SettingsAdapter
        val newsletter = { adapter.items.indexOfFirst { it is SettingsItem.Switch && it.action == SettingsSwitchAction.NEWSLETTER } }
        idleWhile { newsletter() < 0 }

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val offset = if (adapter.event != null) 1 else 0
        (list.findViewHolderForAdapterPosition(newsletter() + offset)!!.itemView as SwitchCompat).performClick()
        idleWhile { !subscribed() }
        assertTrue(subscribed())
    }
}
