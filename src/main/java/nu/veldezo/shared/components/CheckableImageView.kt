/*
 * Makes an image view checkable. Each click toggles a private checked flag. setChecked notifies
 * the optional listener and refreshes the drawable state only when the value really changes.
 * onCreateDrawableState then adds state_checked, so drawable selectors can show the checked look.
 */
package nu.veldezo.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs),
	Checkable {
	companion object {
		@JvmField
		val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
	}

	private var checked = false
	private var onCheckedChangedListener: ((CheckableImageView, Boolean) -> Unit)? = null

	init {
		setOnClickListener { toggle() }
	}

	override fun drawableStateChanged() {
		super.drawableStateChanged()
		invalidate()
	}

	override fun isChecked() = checked

	override fun onCreateDrawableState(extraSpace: Int): IntArray {
		// Reserves one extra slot so that merging CHECKED_STATE_SET fits into the returned array.
		val drawableState = super.onCreateDrawableState(extraSpace + 1)
		if (checked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET)
		}
		return drawableState
	}

	override fun setChecked(checked: Boolean) {
		if (this.checked != checked) {
			this.checked = checked
			onCheckedChangedListener?.invoke(this, checked)
			refreshDrawableState()
		}
	}

	fun setOnCheckedChangedListener(listener: (CheckableImageView, Boolean) -> Unit) {
		onCheckedChangedListener = listener
	}

	override fun  toggle() {
		isChecked = !isChecked
	}
}
