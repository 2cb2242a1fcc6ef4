package app.event2

import diffing.ItemDiffCallback
import nu.veldezo.event_core.data.model.ListUpdate
import recycler.ListAdapterBase

/**
 * Base of the event's update lists: its rows hand taps on here through [ClickForwarder], which reads
 * the tapped item by position.
 */
abstract class EventListAdapter(
    private val onItem: (Any?) -> Unit,
    private val onStarted: (ListUpdate.ParticipantStarted) -> Unit,
) : ListAdapterBase<Any>(ItemDiffCallback(16)) {

    public override fun getItem(position: Int): Any = super.getItem(position)

    fun onItemClick(item: Any?) = onItem(item)

    fun onParticipantStarted(item: ListUpdate.ParticipantStarted) = onStarted(item)
}
