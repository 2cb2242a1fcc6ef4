package androidx.compose.ui.contentcapture

import viewholders.StatisticsViewHolder

/** Posted after a statistics row's Flow got new views (kind 5): lays the row out again. */
class a_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        (target as StatisticsViewHolder).binding.valuesContainer.requestLayout()
    }
}
