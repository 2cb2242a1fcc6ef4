/*
 * Keeps the typed digits in a list capped at the number of boxes and redraws every box after each
 * change: filled boxes show a dot and the rest show a dash. addDigit ignores digits once all boxes
 * are filled, and it calls onComplete with the joined digits as the last box fills. removeDigits
 * removes digits from the end, never more than have been entered.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.viewmodel2.SettingsDetailViewModel

/** The PIN being typed, one box a digit (shown as dots); [onComplete] gets it once all are in. */
class PinCodeField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Returns the live list typed as read-only, so it reflects later changes.
     */
    val digits: List<Char> get() = entered
    private val entered = mutableListOf<Char>()
    var onComplete: ((String) -> Unit)? = null

    /**
     * The box count is taken from PIN_LENGTH; width 0 with weight 1 gives every box an equal share
     * of the row.
     */
    private val boxes = List(SettingsDetailViewModel.PIN_LENGTH) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 28f
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        }
    }

    init {
        orientation = HORIZONTAL
        boxes.forEach(::addView)
        render()
    }

    fun addDigit(digit: Char) {
        if (entered.size >= boxes.size) return
        entered += digit
        render()
        // Only the digit that fills the last box calls onComplete, because the guard above drops
        // any extra digit.
        if (entered.size == boxes.size) onComplete?.invoke(entered.joinToString(""))
    }

    /** A pad key's value (0-9) as its digit. */
    fun addDigit(digit: Int) = addDigit(digit.digitToChar())

    fun removeDigits(count: Int) {
        // Example: removeDigits(3) with two digits entered removes both; a count of zero or less
        // removes none.
        repeat(minOf(count, entered.size)) { entered.removeAt(entered.lastIndex) }
        render()
    }

    private fun render() = boxes.forEachIndexed { index, box -> box.text = if (index < entered.size) "●" else "–" }
}
