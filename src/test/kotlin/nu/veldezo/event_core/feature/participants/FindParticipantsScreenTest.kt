package nu.veldezo.event_core.feature.participants

import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleWhile
import testing.launchApp
import testing.open
import testing.stopApp

/** The find participants job: the screen lists the current event's participants from the backend replacement, a race chip those of its race. */
@RunWith(RobolectricTestRunner::class)
class FindParticipantsScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun listsTheEventsParticipants() {
        AppColors.currentEvent.value = Event(101, "Winter Trail")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.findParticipantsFragment) as FindParticipantsFragment

        val expected = listOf("Sanne de Vries", "Pieter Jansen", "Amina El Idrissi")
        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        idleWhile { names() != expected }
        assertEquals(expected, names())
    }

    @Test
    fun raceChipListsThatRacesParticipants() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.findParticipantsFragment) as FindParticipantsFragment
        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        idleWhile { names().size != 3 }

        val chips = screen.binding.errorMessage
        idleWhile {
            chips.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            chips.layout(0, 0, 2000, 200)
            mtbChip(chips) == null
        }
        println("DEBUG races=" + screen.racesAdapter.currentList + " children=" + chips.childCount + " lm=" + chips.layoutManager)
        mtbChip(chips)!!.performClick()
        idleWhile { names() != listOf("Mei Visser") }
        assertEquals(listOf("Mei Visser"), names())
    }

    private fun mtbChip(chips: ViewGroup): View? = (0 until chips.childCount).map { chips.getChildAt(it) }
        .firstOrNull { view -> arrayListOf<View>().also { view.findViewsWithText(it, "MTB 60 km", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
}
