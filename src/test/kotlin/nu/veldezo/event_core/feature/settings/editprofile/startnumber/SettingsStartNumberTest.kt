/*
 * Checks the edit-profile list and two of its editors against a local BackendServer. The shown
 * helper finds the single fragment of a given type in the nav host. Rows are read from the list's
 * ModularAdapter and matched by the destination each one opens. The first test clicks the
 * start-number row, removes the number after confirming the dialog, and waits for the backend's
 * field to become empty. The second signs in, lets the profile tab store the profile, reads its
 * values in the rows, then picks a role and waits for it in the profile's event_settings.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import android.widget.RadioButton
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import app.registration.SignInState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import profilelist.ModularAdapter
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** Edit profile lists the stored profile; removing the start number there (after confirming) clears it, a chosen role is saved. */
@RunWith(RobolectricTestRunner::class)
class SettingsStartNumberTest {
    private val backend = BackendServer()

    @After
    fun stop() {
        // SignInState is set globally, so it is reset here for the next test.
        SignInState.update(false)
        stopApp(backend)
    }

    /**
     * Reified so the fragment type can be checked at run time; single fails the test if the host
     * holds none or more than one.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun removingTheStartNumberClearsItOnTheProfile() {
        val stored = { backend.data.getJSONArray("profiles").getJSONObject(0).optString("start_number") }
        // Seeded before launch, so the edit-profile screen starts with a start number to remove.
        backend.data.getJSONArray("profiles").getJSONObject(0).put("start_number", "1203")
        val main = launchApp(backend.start())
        main.open(R.id.edit_profile_graph)

        val list = shown<SettingsEditProfileFragment>(main).requireView().findViewById<RecyclerView>(R.id.list)
        val rows = { (list.adapter as ModularAdapter).rows }
        idleWhile { rows().isEmpty() }
        // Rows are matched by destination rather than position; a missing row gives -1, and the
        // view holder lookup below then fails.
        val position = rows().indexOfFirst { it.destination == R.id.settingsEditProfileStartNumberFragment }
        // Measured and laid out by hand so the row at that position is bound before it is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsEditProfileStartNumberFragment, main.navController.currentDestination?.id)

        shown<SettingsEditProfileStartNumberFragment>(main).requireView().findViewById<View>(R.id.remove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleWhile { stored() != "" }
        assertEquals("", stored())
    }

    @Test
    fun rowsShowTheStoredProfileAndTheRoleIsSavedInTheEventSettings() {
        val profile = backend.data.getJSONArray("profiles").getJSONObject(0)
        SignInState.update(true)
        val main = launchApp(backend.start())
        // The signed-in profile tab stores the profile the editors read.
        main.open(R.id.profileFragment)
        main.open(R.id.edit_profile_graph)
        val rows = { (shown<SettingsEditProfileFragment>(main).requireView().findViewById<RecyclerView>(R.id.list).adapter as ModularAdapter).rows }
        // The poll ends once the country row shows the seeded NL, and the other rows are read
        // after that.
        idleWhile { rows().none { it.value == "NL" } }
        assertEquals("1991-05-02", rows().single { it.destination == R.id.settingsEditProfileDateOfBirthFragment }.value)
        assertEquals("NL", rows().single { it.destination == R.id.settingsEditProfileCountryFragment }.value)

        main.navController.navigate(R.id.settingsEditProfileRoleFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val role = shown<SettingsEditProfileRoleFragment>(main).requireView()
        // touchables lists the views that can take touches; single fails if the Supporter label is
        // missing or repeated among the radio buttons.
        role.touchables.filterIsInstance<RadioButton>().single { it.text == "Supporter" }.performClick()
        role.findViewById<View>(R.id.save_button).performClick()
        idleWhile { profile.optJSONObject("event_settings")?.optString("role") != "supporter" }
        assertEquals("supporter", profile.getJSONObject("event_settings").getString("role"))
    }
}
