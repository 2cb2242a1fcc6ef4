package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.button.MaterialButton

/** The app's standard button. */
open class EventButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr)

/** A button for a screen's main action. */
class EventActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : EventButton(context, attrs, defStyleAttr)

/** A checkable button showing a filter's current choice; checked while the filter has a value. */
class FilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonOutlinedStyle,
) : EventButton(context, attrs, defStyleAttr) {
    init {
        isCheckable = true
    }
}

/** One of a group of role choices; the screen keeps at most one checked. */
class RoleToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonOutlinedStyle,
) : EventButton(context, attrs, defStyleAttr) {
    init {
        isCheckable = true
    }
}
