package app.stats

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TransitionSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spacing = view.resources.getDimensionPixelSize(2131166148) * 2

        if (parent.getChildViewHolder(view) is TransitionViewHolder) {
            // Measure the view so its width is known before it is laid out
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // Negative offsets let this view overlap its neighbours, centring it between them
            val padding = -(view.measuredWidth - spacing) / 2

            // Example: measured width 100 and spacing 40 give -30 on each side, so the transition
            // occupies only 40 px between its neighbours.
            outRect.left = padding
            outRect.right = padding
        }
    }
}
