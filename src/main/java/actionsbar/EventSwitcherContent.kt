package actionsbar

import app.ui3.ViewUtils
import haze.HazeState
import nu.veldezo.event_core.R
import runtime.Composer

/** The open event switcher: a button that switches to another event. */
class EventSwitcherContent(private val hazeState: HazeState, private val onSwitchEventClick: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ViewUtils.hazeIconButton(hazeState, R.drawable.ic_arrow_down, onSwitchEventClick, composer as Composer, 0)
        return Unit
    }
}
