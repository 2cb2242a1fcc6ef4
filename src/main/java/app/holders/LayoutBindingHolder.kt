package app.holders

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A filter row's views: a slider row (the slider as [control], the label row as [tertiary], the
 * label as [title], the value label as [secondary]) or a text input row (the clear button as
 * [control], the field as [tertiary], the label row as [secondary], the label as [title]).
 */
class LayoutBindingHolder(
    private val rootView: LinearLayout,
    val control: View,
    val tertiary: View,
    val title: View,
    val secondary: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    constructor(rootView: LinearLayout, control: View, tertiary: View, secondary: View, title: View) :
        this(rootView, control, tertiary, title, secondary, 4)

    override fun getRoot(): LinearLayout = rootView
}
