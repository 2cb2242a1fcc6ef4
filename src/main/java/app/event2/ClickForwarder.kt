/*
 * Turns a single (Any) -> Unit callback into calls on an EventListAdapter, using the type fixed at
 * construction to decide how to read the value. For types 4, 5, 8 and 9 the value is already a
 * Sponsor, and for type 7 it is a ListShortcut. Every other type treats the value as a position
 * and looks the item up with getItem.
 */
package app.event2

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor

internal class ClickForwarder(
    private val adapter: EventListAdapter,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val adapter = this.adapter

        when (this.type) {
            0 -> adapter.onItemClick(adapter.getItem(value as Int))
            // Type 1 casts the looked-up item to ListUpdate.ParticipantStarted, so any other item
            // at that position throws ClassCastException.
            1 -> adapter.onParticipantStarted(adapter.getItem(value as Int) as ListUpdate.ParticipantStarted)
            2 -> adapter.onItemClick(adapter.getItem(value as Int))
            3 -> adapter.onItemClick(adapter.getItem(value as Int))
            4 -> adapter.onItemClick(value as Sponsor)
            5 -> adapter.onItemClick(value as Sponsor)
            6 -> adapter.onItemClick(adapter.getItem(value as Int))
            7 -> adapter.onItemClick(value as ListShortcut)
            8 -> adapter.onItemClick(value as Sponsor)
            9 -> adapter.onItemClick(value as Sponsor)
            10 -> adapter.onItemClick(adapter.getItem(value as Int))
            else -> adapter.onItemClick(adapter.getItem(value as Int))
        }
    }
}
