/*
 * Opens the ranking search for race 1061, types a lowercase query and reads the names from the
 * results adapter's current list.
 */
package nu.veldezo.event_core.feature.people

import android.widget.EditText
import androidx.core.os.bundleOf
import backend.BackendServer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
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

/** Searching the ranking: a typed name lists the race's ranked participants that match it. */
@RunWith(RobolectricTestRunner::class)
class SearchRankingTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun typedNameListsTheMatchingRankedParticipants() {
        AppColors.currentEvent.value = Event(106, "Winter Trail Veluwe")
        val main = launchApp(backend.start())
        val screen = main.open(R.id.searchRankingFragment, bundleOf("raceId" to 1061L)) as SearchRankingFragment

        // The query "joris" matching "Joris Peeters" shows that the match ignores letter case.
        screen.requireView().findViewById<EditText>(R.id.search_input).setText("joris")
        // Each result is cast to Participant; an item of any other type in the list would fail the
        // cast.
        val names = { screen.resultsAdapter.currentList.map { (it as Participant).displayName() } }
        idleWhile { names().isEmpty() }
        // Exactly one name is expected, so any other ranked participant matching the query would
        // fail this.
        assertEquals(listOf("Joris Peeters"), names())
    }
}
