/*
 * Opens the search participants screen for event 101, types "jansen" and waits for the matching
 * list. The list must shrink to exactly "Pieter Jansen", which shows the matching ignores letter
 * case. The test then shows the soft keyboard, taps the first row and checks two results of that
 * tap. The keyboard is hidden and the participant detail sheet is the current destination.
 */
package nu.veldezo.event_core.feature.participants

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The search participants job: a name typed on the screen lists the event's matching participants from the backend replacement; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class SearchParticipantsScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun typedNameListsMatchingParticipants() {
        AppColors.currentEvent.value = Event(101, "Winter Trail")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.searchParticipantsFragment) as SearchParticipantsFragment
        // Setting the text is enough to start the search; no submit action is performed.
        screen.binding.searchInput.setText("jansen")

        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        // Exact list equality means any other participant still shown keeps the wait going.
        idleWhile { names() != listOf("Pieter Jansen") }
        assertEquals(listOf("Pieter Jansen"), names())

        // A tap on the row hides the keyboard and opens the participant's sheet.
        val inputMethods = main.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first so that the later hidden check proves the row tap hid it.
        inputMethods.showSoftInput(screen.binding.searchInput, 0)
        // The shadow reports the visibility Robolectric tracks for showSoftInput and hideSoftInput
        // calls.
        val keyboard = shadowOf(inputMethods)
        val list = screen.binding.recyclerView
        // The list must be measured and laid out so that position 0 has a bound view holder;
        // otherwise the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click's hiding of the keyboard and its navigation run as posted work, so the looper
        // is drained before asserting.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(keyboard.isSoftInputVisible)
        assertEquals(R.id.participantDetailBottomSheetFragment, main.navController.currentDestination?.id)
    }
}
