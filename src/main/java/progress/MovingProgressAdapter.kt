/*
 * Shows a list of MovingProgress splits, each as a vertical row with the split's name above a
 * horizontal progress bar. ListAdapter compares each submitted list with ItemDiffCallback(2), and
 * binding maps each fraction onto the bar's 0 to 1000 scale.
 */
package progress

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diffing.ItemDiffCallback

/** The splits along the course, each with a bar of how far along it lies. */
class MovingProgressAdapter : ListAdapter<MovingProgress, MovingProgressAdapter.Holder>(ItemDiffCallback<MovingProgress>(2)) {

    class Holder(val row: LinearLayout, val name: TextView, val bar: ProgressBar) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        val name = TextView(parent.context)
        /**
         * A max of 1000 lets the bar show a thousandth of the race, which is finer than a 0 to 100
         * scale.
         */
        val bar = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
        row.addView(name)
        row.addView(bar)
        return Holder(row, name, bar)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        // The scaled fraction is truncated toward zero: a fraction of 0.4567 gives 456.7, shown as
        // 456.
        holder.bar.progress = (item.fraction * 1000).toInt()
    }
}
