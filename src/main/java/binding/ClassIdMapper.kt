package binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Maps layouts to generated data bindings; the app's layouts use view binding only, so it maps none. */
open class ClassIdMapper {
    open fun getDataBinder(view: View, layoutId: Int): ViewBinding? = null

    open fun getLayoutId(tag: String?): Int = 0
}
