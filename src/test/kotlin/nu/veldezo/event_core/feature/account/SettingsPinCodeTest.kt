/*
 * Tests the PIN page of a private account against the backend's first profile. signedIn marks the
 * user as signed in, launches the app and opens the profile tab. It then waits until
 * StartupViewModel's profile LiveData holds a value. One test reaches the page from the settings'
 * private-account switch, types 1234 on the pad and checks the message, the backend profile and
 * the switch. The other test seeds a PIN and removes it.
 */
package nu.veldezo.event_core.feature.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.main.StartupViewModel
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsItem
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.SettingsAdapter
import org.robolectric.Shadows.shadowOf
import testing.drawnRows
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
import testing.page

/** The private-account PIN: four digits typed on the pad are saved on the profile, the page says so and the settings' switch follows. */
@RunWith(RobolectricTestRunner::class)
class SettingsPinCodeTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    /** The settings' private-account switch opens the PIN page; a saved PIN turns the switch on. */
    @Test
    fun typedPinIsSavedOnTheProfile() {
        val main = signedIn()
        main.open(R.id.settingsFragment)
        val list = main.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SettingsAdapter
        val privateRow = { adapter.items.indexOfFirst { it is SettingsItem.Switch && it.action == SettingsSwitchAction.PRIVATE_ACCOUNT } }
        // The switch row appears only once the settings have loaded, so its index is polled.
        idleWhile { privateRow() < 0 }
        // Its result is unused. It runs so that the rows are laid out before the view-holder
        // lookup below.
        list.drawnRows()
        // With an event on the adapter, positions run one ahead of item indices: item 3 becomes
        // position 4, and stays 3 without an event.
        list.findViewHolderForAdapterPosition(privateRow() + if (adapter.event != null) 1 else 0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.page()!!.requireView()
        // The PIN field shows only after the page has loaded.
        idleWhile { page.findViewById<View>(R.id.pin_code_field).visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.on_screen_numpad).visibility)
        "1234".forEach { page.findViewWithTag<View>("digit$it").performClick() }

        // The digit keys are found by the tag "digit" plus the character, so "1234" clicks four
        // keys. The message changes only once the save has gone through.
        val message = page.findViewById<TextView>(R.id.message_text)
        idleWhile { message.text.toString() != "PIN code saved" }
        assertEquals("PIN code saved", message.text.toString())
        // The first backend profile is the signed-in one. Saving stores the PIN and also sets
        // is_private to true.
        val stored = backend.data.getJSONArray("profiles").getJSONObject(0)
        assertEquals("1234", stored.getString("pincode"))
        assertTrue(stored.getBoolean("is_private"))

        page.findViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is looked up again on each call, because closing the page returns to settings,
        // whose view may be rebuilt.
        val switchOn = { (main.findViewById<RecyclerView>(R.id.list).adapter as SettingsAdapter).items.any { it is SettingsItem.Switch && it.action == SettingsSwitchAction.PRIVATE_ACCOUNT && it.checked } }
        idleWhile { !switchOn() }
        assertTrue(switchOn())
    }

    @Test
    fun removedPinIsClearedOnTheProfile() {
        // put returns the same JSONObject, so stored is the seeded entry itself and is polled
        // below without reading backend.data again.
        val stored = backend.data.getJSONArray("profiles").getJSONObject(0).put("pincode", "1234").put("is_private", true)
        val page = openPinPage()
        idleWhile { page.findViewById<View>(R.id.remove_pin_code_layout).visibility != View.VISIBLE }
        // With a PIN already set, the page offers removal and hides the number pad.
        assertEquals(View.GONE, page.findViewById<View>(R.id.on_screen_numpad).visibility)
        page.findViewById<View>(R.id.remove_pin_code_button).performClick()

        // Removal is asynchronous. The cleared pincode reads as JSON null, and is_private goes
        // back to false with it.
        idleWhile { !stored.isNull("pincode") }
        assertTrue(stored.isNull("pincode"))
        assertEquals(false, stored.getBoolean("is_private"))
    }

    /** Signs in, starts the app and opens the PIN page from the signed-in profile, which the profile tab has stored. */
    private fun openPinPage(): View = signedIn().open(R.id.settingsPinCodeFragment)!!.requireView()

    /** Signs in and starts the app; the profile tab stores the signed-in profile. */
    private fun signedIn(): MainActivity {
        SignInState.update(true)
        val main = launchApp(backend.start())
        main.open(R.id.profileFragment)
        var profile: Profile? = null
        // observeForever needs no lifecycle owner, so the test sees the profile as soon as the
        // profile tab's load sets it.
        ViewModelProvider(main)[StartupViewModel::class.java].profileLiveData.observeForever { profile = it }
        idleWhile { profile == null }
        return main
    }
}
