package nu.veldezo.event_core.feature.people

import android.view.View
import backend.BackendServer
import directions.EventDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.util.AppColors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.host
import testing.idleWhile
import testing.launchApp
import testing.stopApp

/** The event detail sheet's "open event": once the event has loaded, the button makes it the current event. */
@RunWith(RobolectricTestRunner::class)
class EventDetailOpenEventTest {
    private val backend = BackendServer()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun openEventMakesItTheCurrentEvent() {
        val main = launchApp(backend.start())
        main.navController.navigate(EventDirections(104))
        idleWhile { main.host.childFragmentManager.fragments.none { it is EventDetailBottomSheetFragment } }
        val button = main.host.childFragmentManager.fragments.filterIsInstance<EventDetailBottomSheetFragment>().single()
            .requireView().findViewById<View>(R.id.event_button)
        idleWhile { !button.isEnabled }

        button.performClick()
        idleWhile { AppColors.currentEvent.value?.id != 104L }
        assertEquals("Antwerp 10 Miles", AppColors.currentEvent.value?.name)
    }
}
