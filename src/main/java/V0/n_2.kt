@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** BlendModeColorFilter's constructor under its R8 name: a packed colour, a blend mode number and the platform filter. */
fun n_2(color: Long, blendMode: Int, nativeColorFilter: android.graphics.ColorFilter): ColorFilter =
    BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode), nativeColorFilter)
