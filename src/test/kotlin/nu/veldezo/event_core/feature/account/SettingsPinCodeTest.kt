package nu.veldezo.event_core.feature.account

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.main.StartupViewModel
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The private-account PIN: four digits typed on the pad are saved on the profile, and the page says so. */
@RunWith(RobolectricTestRunner::class)
class SettingsPinCodeTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun typedPinIsSavedOnTheProfile() {
        val page = openPinPage()
        "1234".forEach { page.findViewWithTag<View>("digit$it").performClick() }

        val message = page.findViewById<TextView>(R.id.message_text)
        idleWhile { message.text.toString() != "PIN code saved" }
        assertEquals("PIN code saved", message.text.toString())
        val stored = backend.data.getJSONArray("profiles").getJSONObject(0)
        assertEquals("1234", stored.getString("pincode"))
        assertTrue(stored.getBoolean("is_private"))
    }

    @Test
    fun removedPinIsClearedOnTheProfile() {
        val stored = backend.data.getJSONArray("profiles").getJSONObject(0).put("pincode", "1234").put("is_private", true)
        val page = openPinPage()
        page.findViewById<View>(R.id.remove_pin_code_button).performClick()

        idleWhile { !stored.isNull("pincode") }
        assertTrue(stored.isNull("pincode"))
        assertEquals(false, stored.getBoolean("is_private"))
    }

    /** Signs in, starts the app and opens the PIN page from the signed-in profile, which the profile tab has stored. */
    private fun openPinPage(): View {
        SignInState.update(true)
        val main = launchApp(backend.start())
        main.open(R.id.profileFragment)
        var profile: Profile? = null
        ViewModelProvider(main)[StartupViewModel::class.java].profileLiveData.observeForever { profile = it }
        idleWhile { profile == null }
        return main.open(R.id.settingsPinCodeFragment)!!.requireView()
    }
}
