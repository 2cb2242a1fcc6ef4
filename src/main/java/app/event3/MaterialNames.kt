package app.event3

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Material's theme members under the R8 names the live-tracking rows use. */
internal val Typography.e: TextStyle get() = h5
internal val Typography.g: TextStyle get() = subtitle1
internal val Typography.h: TextStyle get() = subtitle2
internal fun Colors.c(): Color = onSurface

/** Color's named colours under their R8 names (as V0.v holds them). */
internal val Color.Companion.g: Color get() = Blue
internal val Color.Companion.h: Color get() = Yellow
