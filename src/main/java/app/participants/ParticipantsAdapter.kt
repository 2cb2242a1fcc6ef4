package app.participants

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Event
import recycler.ListAdapterBase

/** A list of participants; tapping one opens the event it takes part in. */
abstract class ParticipantsAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val onItemClick: (Event) -> Unit,
) : ListAdapterBase<Any>(diffCallback)
