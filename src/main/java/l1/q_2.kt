package l1

import android.content.Context
import android.widget.FrameLayout

/** The view hosting a composition, with the drag-and-drop manager its nodes register with. */
open class q_2(context: Context) : FrameLayout(context) {
    private val dragAndDropManager = d0_2()

    fun getDragAndDropManager(): d0_2 = dragAndDropManager
}
