package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

/** A text field whose error is given as a string resource. */
class EventInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {
    /** Shows the string [errorRes] as the error; null clears it. */
    fun setError(@StringRes errorRes: Int?) {
        error = errorRes?.let { context.getString(it) }
    }
}
