package databinding

import android.widget.LinearLayout
import android.widget.Space
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventButton

/** The views of a timeline header button row (layout timeline_header_button). */
class LayoutBindingHolder(
    private val rootView: LinearLayout,
    val button: EventButton,
    val topSpacer: Space,
    val bottomSpacer: Space,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
