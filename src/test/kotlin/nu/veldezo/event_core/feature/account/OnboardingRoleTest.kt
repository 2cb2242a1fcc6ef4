package nu.veldezo.event_core.feature.account

import android.view.View
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The onboarding's role step: "participant" is stored on the profile and the participant sync step follows. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRoleTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun participantRoleIsStoredAndLeadsToTheSyncStep() {
        SignInState.update(true)
        val main = launchApp(backend.start())
        val page = main.open(R.id.onboardingRoleFragment)!!.requireView()
        assertEquals("Participant", page.findViewById<android.widget.TextView>(R.id.role_one).text.toString())
        page.findViewById<View>(R.id.role_one).performClick()
        page.findViewById<View>(R.id.continue_button).performClick()

        idleWhile { main.navController.currentDestination?.id == R.id.onboardingRoleFragment }
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
        assertEquals("participant", backend.data.getJSONArray("profiles").getJSONObject(0)
            .getJSONObject("event_settings").getString("role"))
    }
}
