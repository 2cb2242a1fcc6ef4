/*
 * Lays stat cells out in wrapping flexbox rows, with each cell sized to one column's share of the
 * row; all three params hooks apply the same basis.
 */
package nu.veldezo.event_core.feature.participant_detail.stats

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/** Lays the stat cells out in wrapping rows of [columns] equal cells. */
class ParticipantStatsLayoutManager(context: Context, private val columns: Int) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {

    /**
     * With 4 columns the basis is 0.25; zero or fewer columns give -1, which leaves the basis
     * unset.
     */
    private fun LayoutParams.sized() = apply { flexBasisPercent = if (columns > 0) 1f / columns else -1f }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).sized()

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams = LayoutParams(lp).sized()

    /**
     * Params with any other basis fail this check, so RecyclerView rebuilds them through
     * generateLayoutParams.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?) =
        lp is LayoutParams && lp.flexBasisPercent == (if (columns > 0) 1f / columns else -1f)
}
