package app.viewbinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** A picker row (date or text): the field, its icon and clear button, and the label row. */
class DateBinding(
    private val rootView: LinearLayout,
    val clearButton: ImageView,
    val input: EditText,
    val icon: ImageView,
    val labelLayout: LinearLayout,
    val label: TextView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
