/*
 * Shows participant splits as rows of a label and a horizontal bar in the host fragment's context.
 * submit replaces the whole list and redraws every row. Each row is scaled against the fastest
 * split in the current list, so adding a faster split changes how every other bar is drawn.
 */
package app.ui.compose

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.ParticipantSplit

/**
 * The detail sheet's performance chart (under the name the sheet uses for it): a bar per split, its
 * length the split's speed against the fastest one, with the split's name and time.
 */
class DelayedParticipantSyncCoroutine(private val fragment: Fragment) : RecyclerView.Adapter<DelayedParticipantSyncCoroutine.Holder>() {
    /**
     * Replaced as a whole by submit, never changed in place.
     */
    private var splits: List<ParticipantSplit> = emptyList()

    class Holder(row: LinearLayout, val label: TextView, val bar: ProgressBar) : RecyclerView.ViewHolder(row)

    fun submit(splits: List<ParticipantSplit>) {
        this.splits = splits
        // Every row is rebound because each bar depends on the fastest split in the whole list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = splits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(fragment.requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val label = TextView(row.context)
        // A maximum of 1000 lets a bar show a tenth of a percent.
        val bar = ProgressBar(row.context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
        row.addView(label)
        row.addView(bar)
        return Holder(row, label, bar)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val split = splits[position]
        // Worked out again on every bind; a split with no speed counts as 0.
        val fastest = splits.maxOf { it.speed ?: 0.0 }
        val seconds = split.duration?.seconds
        // A missing name or duration is left out. For example, 3725 seconds gives "1:02:05", which
        // follows the name after two spaces.
        holder.label.text = listOfNotNull(split.name, seconds?.let { "%d:%02d:%02d".format(it / 3600, it % 3600 / 60, it % 60) }).joinToString("  ")
        // For example, a speed of 4.5 against a fastest of 5.0 gives 900. When every speed is 0 or
        // missing, the bar is empty and no division is done.
        holder.bar.progress = if (fastest > 0.0) ((split.speed ?: 0.0) / fastest * 1000).toInt() else 0
    }
}
