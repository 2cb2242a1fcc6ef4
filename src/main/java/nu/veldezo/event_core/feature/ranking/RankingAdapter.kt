/*
 * Each row is a bare ComposeView, and its content is set at bind time from a
 * ParticipantRowContent. That content is built from the participant, its progress,
 * TimingMode.DEFAULT, the click handler, the participant's race id and a new false state. DIFF
 * matches rows by participant id and compares them with equals, so a newly submitted list rebinds
 * only the rows that changed.
 */
package nu.veldezo.event_core.feature.ranking

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.participants.ParticipantClickHandler
import app.participants.ParticipantRowContent
import app.ui5.ParticipantProgress
import app.ui5.TimingMode
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant

/** The ranking's rows, best first: a participant row each; a tap goes to [handler]. */
class RankingAdapter(private val handler: ParticipantClickHandler) :
    ListAdapter<Participant, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ComposeView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The holder carries only the view, and everything it shows is set in onBindViewHolder.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val participant = getItem(position)
        // The progress is computed once per bind and handed over in a Ref.ObjectRef, the form
        // ParticipantRowContent takes.
        val progress = Ref.ObjectRef<ParticipantProgress>().apply { element = participant.progress() }
        val view = holder.itemView as ComposeView
        // The false state is new on every bind, so nothing it holds survives a rebind or a
        // recycled row.
        val content = ParticipantRowContent(
            participant, progress, view.context, TimingMode.DEFAULT, handler, participant.raceId, mutableStateOf(false),
        )
        view.setContent(K0.b_2(1559605392, content, true))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Participant>() {
            // Matching by id lets a participant whose fields change keep its row, which is then
            // rebound rather than removed and inserted.
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
        }
    }
}
