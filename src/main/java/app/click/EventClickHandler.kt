/*
 * Sends a clicked list item to one of owner's three callbacks, chosen by kind: 0 and 1 expect an
 * Event, any other kind expects a ShowAllItem.
 */
package app.click

import nu.veldezo.event_core.data.model.Event
import app.showall.ShowAllItem

class EventClickHandler(
    val owner: TemplateService,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                owner.onEventClick.invoke(item as Event)
            }

            1 -> {
                owner.onEventAction.invoke(owner, item as Event)
            }

            else -> {
                owner.onShowAllClick.invoke(item as ShowAllItem)
            }
        }
    }
}
