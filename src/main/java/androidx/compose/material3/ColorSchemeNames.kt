package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/** ColorScheme's colours under their R8 getter names. */
val ColorScheme.q: Color get() = onSurface
val ColorScheme.F: Color get() = surfaceContainerHigh
