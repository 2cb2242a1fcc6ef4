/*
 * Shows ParticipantStat items in a RecyclerView, each as a centred vertical cell with a value text
 * over a label. Views are built in code, with no layout inflation, and each holder keeps direct
 * references to both texts for binding. Being a ListAdapter, it diffs each submitted list through
 * ItemDiffCallback, so only changed cells rebind.
 */
package stats

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diffing.ItemDiffCallback
import participantdetail.ParticipantStat

/** The statistics grid of the detail sheet: a value over its label per cell, [span] cells a row. */
class ParticipantAdapter(val span: Int) : ListAdapter<ParticipantStat, ParticipantAdapter.Holder>(ItemDiffCallback<ParticipantStat>(3)) {

    class Holder(cell: LinearLayout, val value: TextView, val label: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val cell = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        val value = TextView(parent.context).apply { textSize = 18f }
        val label = TextView(parent.context)
        /**
         * The order of addView sets the layout: adding the value first puts it above the label in
         * the vertical cell.
         */
        cell.addView(value)
        cell.addView(label)
        return Holder(cell, value, label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val stat = getItem(position)
        holder.value.text = stat.value
        holder.label.setText(stat.label)
    }
}
