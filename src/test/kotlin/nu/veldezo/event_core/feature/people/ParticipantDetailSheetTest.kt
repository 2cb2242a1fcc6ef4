/*
 * Opens the participant detail sheet for 60001 with the PROFILE feature on, waits for the backend
 * data to fill it, then follows its detail button to the participant's own page. Values are read
 * straight from the view bindings: the header's children by position, the progress bar's float
 * progress and the profile page's text fields.
 */
package nu.veldezo.event_core.feature.people

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_profile.ParticipantProfileFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.util.AppColors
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
import testing.page

/** The participant detail sheet: it loads the participant from the backend and shows name, start number and the follow button. */
@RunWith(RobolectricTestRunner::class)
class ParticipantDetailSheetTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun sheetShowsTheLoadedParticipant() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe", features = listOf(Feature.PROFILE))
        val main = launchApp(backend.start())
        main.open(R.id.action_global_participantDetailBottomSheetFragment, bundleOf("participantId" to 60001L))
        val sheet = main.host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().single()

        val header = sheet.binding.profile
        // Children 1 and 2 of the header hold the name and the start number; an empty name means
        // the participant has not been bound yet.
        idleWhile { (header.getChildAt(1) as TextView).text.isEmpty() }
        assertEquals("Lotte Bakker", (header.getChildAt(1) as TextView).text.toString())
        assertEquals("#7", (header.getChildAt(2) as TextView).text.toString())
        assertEquals(View.VISIBLE, sheet.binding.follow.visibility)
        // finished: the whole race distance is covered
        idleWhile { sheet.binding.progressBar.progress == 0f }
        // Progress is a float, so the expected value is 100f rather than 100.
        assertEquals(100f, sheet.binding.progressBar.progress)

        // "detail" opens the participant's own page, with the race and the result
        sheet.binding.detail.performClick()
        // The wait ends once main.page() is the participant profile fragment.
        idleWhile { main.page() !is ParticipantProfileFragment }
        val page = main.page() as ParticipantProfileFragment
        // Race and time are awaited together so that neither assertion below reads an empty field.
        idleWhile { page.binding.race.text.isEmpty() || page.binding.time.text.isEmpty() }
        assertEquals("Lotte Bakker", page.binding.name.text.toString())
        assertEquals("Trail 25 km", page.binding.race.text.toString())
        assertEquals("2:41:12", page.binding.time.text.toString())
    }
}
