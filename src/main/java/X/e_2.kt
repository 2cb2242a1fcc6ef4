package X

import android.view.View
import androidx.viewbinding.ViewBindings

/** Outlined view-binding helper. */
object e_2 {
    /** The child of [root] with [id], or null: ViewBindings.findChildViewById. */
    @JvmStatic
    fun <T : View> n(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
