/*
 * Tests for the PIN follow screen, opened directly on participant 60003 with an empty PIN. One
 * test types the PIN seeded into the backend's data through the keypad views tagged "digit" plus
 * the character. The other posts a fragment result that the screen treats as a scanned code.
 * Success is read from the server's data and from the navigation controller's current destination.
 */
package nu.veldezo.event_core.feature.people

import android.widget.TextView
import androidx.core.os.bundleOf
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** Following a private participant: its PIN typed on the keypad follows it at the backend and the screen closes; a scanned profile opens its participant instead. */
@RunWith(RobolectricTestRunner::class)
class FollowPinCodeTest {
    /**
     * The PIN typed in the first test must equal this stored value, with one tagged keypad view
     * per character.
     */
    private val backend = BackendServer().apply { data.getJSONArray("participants").getJSONObject(5).put("pincode", "4821") }

    @After
    fun stop() = stopApp(backend)

    @Test
    fun rightPinFollowsThePrivateParticipant() {
        val main = launchApp(backend.start())
        val screen = main.open(R.id.followPinCodeFragment, bundleOf("pinCode" to "", "participantId" to 60003L)) as FollowPinCodeFragment

        "4821".forEach { screen.requireView().findViewWithTag<TextView>("digit$it").performClick() }
        // Reads the same participant entry that holds the PIN, straight from the server's data.
        val followed = { backend.data.getJSONArray("participants").getJSONObject(5).optBoolean("followed") }
        // Waits for both effects, because the follow flag and leaving the screen need not happen
        // in the same step.
        idleWhile { !followed() || main.navController.currentDestination?.id == R.id.followPinCodeFragment }
        assertEquals(true, followed())
        assertEquals(R.id.exploreFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun scannedProfileOpensItsParticipant() {
        val main = launchApp(backend.start())
        val screen = main.open(R.id.followPinCodeFragment, bundleOf("pinCode" to "", "participantId" to 60003L)) as FollowPinCodeFragment
        // A result under this key on the parent manager, carrying participant 60001, makes the
        // screen navigate to that participant's sheet instead of following 60003.
        screen.parentFragmentManager.setFragmentResult("request_scanned_qr", bundleOf("extra_participant_id" to 60001L))
        idleWhile { main.navController.currentDestination?.id == R.id.followPinCodeFragment }
        assertEquals(R.id.participantDetailBottomSheetFragment, main.navController.currentDestination?.id)
        assertEquals(60001L, main.navController.currentBackStackEntry?.arguments?.getLong("participantId"))
    }
}
