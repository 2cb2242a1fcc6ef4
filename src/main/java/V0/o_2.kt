/*
 * Builds a platform BlendModeColorFilter from a packed Compose colour and a blend mode number.
 * Each value is first converted to its Android form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V0

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb

/** BlendModeColorFilterHelper under its R8 name: [a] makes the platform filter (API 29+). */
object o_2 {
    @JvmField val a = Helper()

    class Helper internal constructor() {
        // The platform BlendModeColorFilter and BlendMode classes exist only from API 29, so
        // callers must check the SDK level first.
        @RequiresApi(Build.VERSION_CODES.Q)
        fun a(color: Long, blendMode: Int): android.graphics.BlendModeColorFilter =
            android.graphics.BlendModeColorFilter(Color(color.toULong()).toArgb(), BlendMode(blendMode).toAndroidBlendMode())
    }
}
