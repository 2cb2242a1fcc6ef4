package nu.veldezo.event_core.feature.profile.start_number

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.ui.compose.ProfileToStartNumberDirections
import backend.BackendServer
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** Connecting a start number: the typed bib is saved on the profile and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class StartNumberSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun savedStartNumberGoesToTheProfileAndClosesTheSheet() {
        val main = launchApp(backend.start())
        main.navController.navigate(ProfileToStartNumberDirections(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileStartNumberBottomSheetFragment, main.navController.currentDestination?.id)

        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ProfileStartNumberBottomSheetFragment>().single()
        sheet.requireView().findViewById<EditText>(R.id.input).setText("1203")
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()

        val stored = { backend.data.getJSONArray("profiles").getJSONObject(0).optString("start_number") }
        idleWhile { stored() != "1203" || main.navController.currentDestination?.id == R.id.profileStartNumberBottomSheetFragment }
        assertEquals("1203", stored())
        assertEquals(R.id.exploreFragment, main.navController.currentDestination?.id)
    }
}
