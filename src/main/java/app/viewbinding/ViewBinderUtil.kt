package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a binding's child views by id, as generated view bindings do. */
object ViewBinderUtil {
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    fun findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    fun findView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
