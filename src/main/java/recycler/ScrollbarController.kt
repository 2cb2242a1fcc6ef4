package recycler

import android.animation.ValueAnimator

/** A fast-scroll bar's fade: [animationState] 0 hidden, 1 fading in, 2 shown, 3 fading out. */
class ScrollbarController(@JvmField val fadeAnimator: ValueAnimator) {
    @JvmField var animationState = 0
}
