package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** The replay pager's pages (kind 29): the pages beside the current one are shown smaller and faded. */
class ReplayPageTransformer(val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val away = abs(position).coerceAtMost(1f)
        page.alpha = 1f - away / 2
        page.scaleY = 1f - away / 10
    }
}
