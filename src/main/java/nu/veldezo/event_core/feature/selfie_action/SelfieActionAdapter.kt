/*
 * Binds each SelfieAction to a plain TextView that shows its title with its icon at the start
 * side. The row's click listener passes the bound action to onClick.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The selfie actions, one row each (icon and title); a click hands the action on. */
class SelfieActionAdapter(private val onClick: (SelfieAction) -> Unit) :
    ListAdapter<SelfieAction, SelfieActionAdapter.Holder>(DIFF) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val action = getItem(position)
        holder.text.setText(action.titleRes)
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(action.iconRes, 0, 0, 0)
        /**
         * The listener is replaced on every bind, so a recycled row hands on the action it shows
         * now.
         */
        holder.text.setOnClickListener { onClick(action) }
    }

    private companion object {
        /**
         * Both checks use equality, so a changed action is treated as a removal plus an insertion
         * rather than as an update of the same item.
         */
        val DIFF = object : DiffUtil.ItemCallback<SelfieAction>() {
            override fun areItemsTheSame(old: SelfieAction, new: SelfieAction) = old == new
            override fun areContentsTheSame(old: SelfieAction, new: SelfieAction) = old == new
        }
    }
}
