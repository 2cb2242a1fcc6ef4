package nu.veldezo.event_core.feature.onboarding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.registration.SignInState
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.page
import testing.stopApp
import testing.withProfileParticipant
import testing.tapEntry

/**
 * The onboarding's end: signed in, the Timeline tab opens the role page; the participant goes through the setup wizard and
 * lands on the timeline, a spectator stays on the role page; either way the next Timeline tab shows the timeline.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingEndTest {
    // The user's profile has a participant of the event.
    private val backend = BackendServer().withProfileParticipant(3)

    @After
    fun stop() = stopApp(backend)

    private val MainActivity.at get() = navController.currentDestination?.id

    private fun MainActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        idleWhile { at != id }
    }

    /** Signed in, with the event's welcome already shown, the Timeline tab opens the role page, where [role] is chosen. */
    private fun chooseRole(role: Int): MainActivity {
        SignInState.update(true)
        val main = launchApp(backend.start())
        preferences.defaultPreferences.edit().putString("welcome_shown", "106").commit()
        main.viewModel.selectEvent(106)
        idleWhile { AppColors.currentEvent.value?.id != 106L }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.timelineFragment
        idleWhile { main.at != R.id.onboardingRoleFragment }
        main.page()!!.requireView().findViewById<View>(role).performClick()
        main.page()!!.requireView().findViewById<View>(R.id.continue_button).performClick()
        idleWhile { backend.data.getJSONArray("profiles").getJSONObject(0).optJSONObject("event_settings") == null }
        return main
    }

    @Test
    fun theWizardsLastPageLandsOnTheTimelineWithItsShareEntry() {
        val main = chooseRole(R.id.role_one)
        idleWhile { main.page() !is ProfileSetupFragment }
        val wizard = main.page() as ProfileSetupFragment
        while (main.at == R.id.profileSetupFragment) {
            wizard.binding.nextButton.performClick()
            idleWhile(300) { main.at == R.id.profileSetupFragment }
        }
        assertEquals(R.id.timelineFragment, main.at)
        main.tab(R.id.exploreFragment)
        main.tab(R.id.timelineFragment)
        assertEquals(R.id.timelineFragment, main.at)

        // The share entry (after the event's chat entry) opens the card of the profile's participant (ShareResultImageTest reads the card).
        idleWhile { main.page() !is TimelineFragment }
        val timeline = main.page() as TimelineFragment
        idleWhile { timeline.binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView !is ComposeView }
        timeline.tapEntry(1, R.string.timeline_share_result)
        idleWhile { main.supportFragmentManager.fragments.none { it is ScreenSlideShareResultEventFragment && it.view != null } }
        val card = main.supportFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultEventFragment>().single()
        idleWhile { card.viewModel.participantLiveData.value == null }
        assertEquals("Lotte", card.viewModel.participantLiveData.value?.givenName)
    }

    @Test
    fun aSpectatorsNextTimelineTabShowsTheTimeline() {
        val main = chooseRole(R.id.role_two)
        assertEquals("supporter", backend.data.getJSONArray("profiles").getJSONObject(0).getJSONObject("event_settings").getString("role"))
        assertEquals(R.id.onboardingRoleFragment, main.at)
        main.tab(R.id.timelineFragment)
        assertEquals(R.id.timelineFragment, main.at)
    }
}
