/*
 * Opens the find participants screen and compares the participant names in its adapter with the
 * backend's. For event 101 all three participants are expected in a fixed order. For event 106 the
 * test calls the race list's click handler for "MTB 60 km" and expects only that race's
 * participant.
 */
package nu.veldezo.event_core.feature.participants

import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.util.AppColors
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
        // The event is made current before launch, so the screen lists event 101's participants.
        AppColors.currentEvent.value = Event(101, "Winter Trail")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.findParticipantsFragment) as FindParticipantsFragment

        val expected = listOf("Sanne de Vries", "Pieter Jansen", "Amina El Idrissi")
        // The adapter's list can hold entries other than Participant, so only participants are
        // kept; names are displayName() values.
        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        // Waiting for the exact list, not just a size, also covers the order the backend serves
        // them in.
        idleWhile { names() != expected }
        assertEquals(expected, names())
    }

    @Test
    fun raceChipListsThatRacesParticipants() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.findParticipantsFragment) as FindParticipantsFragment
        val names = { screen.participantsAdapter.currentList.filterIsInstance<Participant>().map { it.displayName() } }
        // The full list of three must be present before a race is picked, so a late full load
        // cannot overwrite the filtered result.
        idleWhile { names().size != 3 }

        // The chip's tap hands its race to the screen.
        idleWhile { screen.racesAdapter.currentList.none { it.race.name == "MTB 60 km" } }
        // Calling onItemClick directly with the race is the same hand-off a tap on the chip makes,
        // without laying out the chip row.
        screen.racesAdapter.onItemClick(screen.racesAdapter.currentList.single { it.race.name == "MTB 60 km" }.race)
        // Only "Mei Visser" runs "MTB 60 km" in event 106's data, so the filtered list has one
        // name.
        idleWhile { names() != listOf("Mei Visser") }
        assertEquals(listOf("Mei Visser"), names())
    }
}
