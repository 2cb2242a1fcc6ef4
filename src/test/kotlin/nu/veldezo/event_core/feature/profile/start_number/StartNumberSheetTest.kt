/*
 * Exercises the start-number bottom sheet against an in-process BackendServer whose JSON data the
 * tests seed before launch and read back afterwards. Each test gives the first profile a copy of
 * the second participant and opens the sheet through the generated ProfileToStartNumberDirections,
 * once with no number and once with an existing one. It then acts on the sheet's views and polls
 * with idleWhile until the stored profile or the navigation has changed. stopApp tears down the
 * app and the server after each test.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.ui.compose.ProfileToStartNumberDirections
import backend.BackendServer
import nu.veldezo.event_core.R
import androidx.lifecycle.ViewModelProvider
import app.main.StartupViewModel
import org.json.JSONObject
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** Connecting a start number: the typed bib is saved on the profile, the sheet closes and the profile's ticket is that start number's. */
@RunWith(RobolectricTestRunner::class)
class StartNumberSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun savedStartNumberGoesToTheProfileAndClosesTheSheet() {
        // The profile's ticket is its participant in event 101 (start number 1204).
        val profile = backend.data.getJSONArray("profiles").getJSONObject(0)
        // The participant is copied by parsing its JSON text, so the profile holds its own object
        // rather than the one stored in the participants array.
        profile.put("participant", JSONObject(backend.data.getJSONArray("participants").getJSONObject(1).toString()))
        val main = launchApp(backend.start())
        main.navController.navigate(ProfileToStartNumberDirections(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileStartNumberBottomSheetFragment, main.navController.currentDestination?.id)

        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileStartNumberBottomSheetFragment>().single()
        sheet.requireView().findViewById<EditText>(R.id.input).setText("1203")
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()

        // Re-reads the first stored profile on every call, so the poll below sees what the server
        // saved; optString gives an empty string while the field is absent.
        val stored = { backend.data.getJSONArray("profiles").getJSONObject(0).optString("start_number") }
        // Waits for both the save and the sheet's dismissal, since either can finish first; the
        // loop keeps idling while either one is still pending.
        idleWhile { stored() != "1203" || main.navController.currentDestination?.id == R.id.profileStartNumberBottomSheetFragment }
        assertEquals("1203", stored())
        assertEquals(R.id.exploreFragment, main.navController.currentDestination?.id)
        // The ticket is now the participant with that start number (50001), as the stored profile shows it.
        assertEquals(50001L, profile.getJSONObject("participant").getLong("id"))
        var ticket: String? = null
        // observeForever needs no lifecycle owner, so the latest profile the StartupViewModel
        // publishes is captured as soon as it arrives.
        ViewModelProvider(main)[StartupViewModel::class.java].profileLiveData.observeForever { ticket = it?.participant?.startNumber }
        idleWhile { ticket != "1203" }
        assertEquals("1203", ticket)
    }

    @Test
    fun removingTheStartNumberFromTheSheetDropsTheTicket() {
        val profile = backend.data.getJSONArray("profiles").getJSONObject(0)
        profile.put("participant", JSONObject(backend.data.getJSONArray("participants").getJSONObject(1).toString()))
        val main = launchApp(backend.start())
        main.navController.navigate(ProfileToStartNumberDirections("1204"))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileStartNumberBottomSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.remove_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The confirmation dialog's positive button carries out the removal, and the poll ends
        // once the backend drops the participant key from the seeded profile.
        idleWhile { profile.has("participant") }
        assertEquals("", profile.getString("start_number"))
        assertFalse(profile.has("participant"))
    }
}
