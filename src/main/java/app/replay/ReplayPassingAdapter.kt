package app.replay

import androidx.recyclerview.widget.DiffUtil
import recycler.ListAdapterBase

/** A list of a race replay's passings; choosing one moves the replay to its distance. */
abstract class ReplayPassingAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val onDistanceUpdate: (Any) -> Unit,
) : ListAdapterBase<Any>(diffCallback)
