/*
 * Builds a horizontal row from the inflated switch layout and passes the title and checked-change
 * listening straight to its views.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import nu.veldezo.event_core.databinding.ViewSwitchItemBinding

/** A row with a title and a switch; [setOnCheckedChangeListener] hears the switch. */
class SwitchItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as root attaches the layout's views directly to this LinearLayout.
     */
    val binding = ViewSwitchItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp in pixels for the sides, half that above and below. At density 3 that is 48 px and
        // 24 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    var title: CharSequence
        get() = binding.switchTitle.text
        set(value) {
            binding.switchTitle.text = value
        }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) =
        binding.switchView.setOnCheckedChangeListener(listener)
}
