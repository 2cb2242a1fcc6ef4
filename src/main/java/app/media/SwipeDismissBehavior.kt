package app.media

import android.view.View

/** Material's SwipeDismissBehavior keeping its swipe direction [d]; w = canSwipeDismissView. */
open class SwipeDismissBehavior<V : View> : com.google.android.material.behavior.SwipeDismissBehavior<V>() {
    @JvmField var d: Int = SWIPE_DIRECTION_ANY

    override fun setSwipeDirection(direction: Int) {
        super.setSwipeDirection(direction)
        d = direction
    }

    fun w(view: View): Boolean = canSwipeDismissView(view)
}
