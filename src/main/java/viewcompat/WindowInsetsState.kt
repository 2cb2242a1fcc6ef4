package viewcompat

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** A view's window insets; [impl] answers the insets of a WindowInsetsCompat.Type mask. */
class WindowInsetsState(val insets: WindowInsetsCompat) {
    val impl: WindowInsetsState get() = this

    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)
}
