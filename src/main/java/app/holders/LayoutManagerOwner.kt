package app.holders

import androidx.recyclerview.widget.RecyclerView

/** A row that holds a nested list and hands out that list's layout manager. */
interface LayoutManagerOwner {
    fun currentLayoutManager(): RecyclerView.LayoutManager
}
