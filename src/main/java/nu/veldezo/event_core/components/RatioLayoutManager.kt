/*
 * Sizes every child by rewriting the width of each LayoutParams the manager generates.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A horizontal list whose items are each [ratio] of the list's width, e.g. 0.5 shows two at a time. */
class RatioLayoutManager(context: Context, private val ratio: Float) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Inner width times ratio, truncated. For example, 1000 px with 20 px padding on each side at
     * 0.5 gives 480.
     */
    private fun itemWidth() = ((width - paddingStart - paddingEnd) * ratio).toInt()

    private fun sized(params: RecyclerView.LayoutParams) = params.apply { width = itemWidth() }

    override fun generateDefaultLayoutParams() = sized(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = sized(super.generateLayoutParams(lp))

    override fun generateLayoutParams(c: Context, attrs: AttributeSet) = sized(super.generateLayoutParams(c, attrs))

    /**
     * Params with another width fail this check, so RecyclerView regenerates them through
     * generateLayoutParams.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams) = super.checkLayoutParams(lp) && lp.width == itemWidth()
}
