package O1

import androidx.coordinatorlayout.widget.CoordinatorLayout

/** CoordinatorLayout.LayoutParams as R8 left it: a = the child's behavior. */
open class e_2 : CoordinatorLayout.LayoutParams {
    constructor(width: Int, height: Int) : super(width, height)

    /** A copy of [source], its behavior and placement included. */
    constructor(source: CoordinatorLayout.LayoutParams) : super(source) {
        gravity = source.gravity
        anchorGravity = source.anchorGravity
        keyline = source.keyline
        insetEdge = source.insetEdge
        dodgeInsetEdges = source.dodgeInsetEdges
        anchorId = source.anchorId
        behavior = source.behavior
    }

    val a: CoordinatorLayout.Behavior<*>? get() = behavior
}
