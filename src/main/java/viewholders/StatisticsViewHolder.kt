package viewholders

import androidx.recyclerview.widget.RecyclerView
import layoutbinding.StatisticsBinding

/** A header row of statistics laid out by a Flow. */
class StatisticsViewHolder(val binding: StatisticsBinding) : RecyclerView.ViewHolder(binding.root)
