package eventdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Gives [view] its target [visibility] around a resize: shown when it starts, set when it ends. */
class VisibilityAnimatorListener(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (visibility == View.VISIBLE) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
