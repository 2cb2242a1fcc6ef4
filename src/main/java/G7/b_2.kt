package G7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Shared helpers the app's call sites were outlined into. */
object b_2 {
    /** Dagger's check on a provided value: it must not be null. */
    @JvmStatic
    fun <T> n(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** The ARGB int of a packed Compose colour. */
    @JvmStatic
    fun y(color: Long): Int = Color(color.toULong()).toArgb()
}
