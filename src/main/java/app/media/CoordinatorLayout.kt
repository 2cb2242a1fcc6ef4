package app.media

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import g2.x0

/**
 * CoordinatorLayout with the state ValueWrapper's insets listener keeps: n = last insets, o = draw the
 * status bar background; its children's params are [O1.e_2].
 */
open class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.coordinatorlayout.widget.CoordinatorLayout(context, attrs) {
    @JvmField var n: x0? = null
    @JvmField var o: Boolean = false

    override fun generateLayoutParams(attrs: AttributeSet?): O1.e_2 = O1.e_2(super.generateLayoutParams(attrs))

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): O1.e_2 = O1.e_2(super.generateLayoutParams(p))

    override fun generateDefaultLayoutParams(): O1.e_2 = O1.e_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}
