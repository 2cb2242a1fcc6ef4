/*
 * Wraps WindowInsetsCompat so listeners read insets by type mask through impl, which forwards
 * straight to the wrapped insets.
 */
package viewcompat

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** WindowInsetsCompat as a listener sees it: impl.getInsets(typeMask). */
class InsetsSnapshot(@JvmField val insets: WindowInsetsCompat) {
    @JvmField val impl = Impl(insets)

    class Impl(private val insets: WindowInsetsCompat) {
        fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)
    }
}
