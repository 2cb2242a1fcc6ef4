package androidx.camera.camera2.internal

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** R8-merged small functions; [kind] 20: the live map's card pager, side cards shrink a little. */
class J_2(val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.1f * abs(position).coerceAtMost(1f)
        page.scaleY = scale
    }
}
