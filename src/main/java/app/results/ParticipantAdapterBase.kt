package app.results

import androidx.recyclerview.widget.DiffUtil
import recycler.ListAdapterBase

/** A list of participants whose rows open the participant's details. */
abstract class ParticipantAdapterBase(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val showDetails: (Any) -> Unit,
) : ListAdapterBase<Any>(diffCallback)
