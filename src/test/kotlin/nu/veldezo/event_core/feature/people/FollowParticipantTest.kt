/*
 * Robolectric tests that drive the participant detail sheet against the in-process BackendServer.
 * Each test seeds the server's JSON data, sets the global current event and sign-in state,
 * launches the app and opens the sheet for participant 60001. The follow button's effect is then
 * checked in one of two ways: on the server's own data and the sheet's follower text, or, without
 * a label, on the navigation destination. SignInState is global, so the teardown resets it before
 * stopping the app.
 */
package nu.veldezo.event_core.feature.people

import androidx.core.os.bundleOf
import app.registration.SignInState
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/**
 * Following a participant: a signed-in user with an account label taps "follow" on the detail sheet; the backend follows it
 * and the sheet, the only one, counts it. Without a label the app asks to create a profile first.
 */
@RunWith(RobolectricTestRunner::class)
class FollowParticipantTest {
    /**
     * JUnit builds a new instance for each test, so this seeding runs fresh every time; the second
     * test undoes it by removing settings before the backend starts.
     */
    private val backend = BackendServer().apply {
        data.getJSONArray("profiles").getJSONObject(0).put("settings", JSONObject().put("label", "Sanne"))
    }

    @After
    fun stop() {
        SignInState.update(false)
        stopApp(backend)
    }

    @Test
    fun followFollowsTheParticipant() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe", features = listOf(Feature.PROFILE))
        SignInState.update(true)
        val main = launchApp(backend.start())
        main.open(R.id.profileFragment)
        main.open(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to 60001L))
        // Reads the fragment list again on each call, so later checks see the sheets present at
        // that moment; single() fails unless exactly one exists.
        val sheets = { main.host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>() }
        // The click is made only once the participant has loaded and the first value of startTime
        // is true.
        idleWhile { sheets().single().vm.participant.value == null || sheets().single().vm.startTime.value?.first != true }

        sheets().single().binding.follow.performClick()
        // Reads the backend's stored data, so the check sees the server-side effect of the click
        // rather than the sheet's own state.
        val followed = { backend.data.getJSONArray("participants").getJSONObject(3).optBoolean("followed") }
        // last() keeps this wait from throwing if several sheets are present; the final assertion
        // switches to single() so it also proves only one sheet remains.
        val count = { sheets().last().binding.followText.text.toString() }
        idleWhile { !followed() || count() != "1 follower" }
        assertEquals(true, followed())
        assertEquals("1 follower", sheets().single().binding.followText.text.toString())
    }

    @Test
    fun followWithoutALabelAsksToCreateAProfile() {
        // Removed before backend.start(), so the app only ever sees a profile without a label;
        // this test never signs in.
        backend.data.getJSONArray("profiles").getJSONObject(0).remove("settings")
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe", features = listOf(Feature.PROFILE))
        val main = launchApp(backend.start())
        main.open(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to 60001L))
        val sheet = main.host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
        idleWhile { sheet.vm.participant.value == null }

        sheet.binding.follow.performClick()
        idleWhile { main.navController.currentDestination?.id != R.id.selfieCreateProfileBottomSheetFragment }
        assertEquals(R.id.selfieCreateProfileBottomSheetFragment, main.navController.currentDestination?.id)
    }
}
