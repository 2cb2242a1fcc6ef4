/*
 * Colours the refresh spinner from the current theme when the view is created.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.color.MaterialColors

/** Pull-to-refresh in the theme's primary colour. */
class EventSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {
    init {
        // The fixed ARGB value is used only when the theme doesn't resolve colorPrimary.
        setColorSchemeColors(MaterialColors.getColor(context, android.R.attr.colorPrimary, 0xFF1E88E5.toInt()))
    }
}
