/*
 * Lists participant items in a RecyclerView where every row is a ComposeView filling its parent.
 * On bind, the row's participant, distance and finish flag are wrapped in ParticipantItemContent
 * and set as the view's content, and the shared diff callback decides which rows change when a new
 * list is submitted.
 */
package app.event3

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diffing.ItemDiffCallback
import nu.veldezo.event_core.data.model.Participant

class ParticipantAdapter(val listener: ParticipantClickListener?) :
    ListAdapter<ParticipantItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ParticipantViewHolder rows are bound; onCreateViewHolder makes no other kind.
        if (holder is ParticipantViewHolder) {
            val item = getItem(position)
            val participant: Participant = item.participant
            val content = ParticipantItemContent(participant, item.distance, item.isFinish, holder)
            holder.composeView.setContent(K0.b_2(1559605391, content, true))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val view = ComposeView(context)
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return ParticipantViewHolder(view, listener)
    }

    companion object {
        val diffCallback = ItemDiffCallback<ParticipantItem>(20)
    }
}
