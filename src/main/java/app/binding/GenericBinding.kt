package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** A filter button row: the button ([control]), the label row ([container]) and the label ([title]). */
class GenericBinding(
    private val rootView: LinearLayout,
    val control: View,
    val container: View,
    val title: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
