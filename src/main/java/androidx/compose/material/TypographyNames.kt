package androidx.compose.material

import androidx.compose.ui.text.TextStyle

/** Typography's styles under their R8 field names. */
val Typography.c: TextStyle get() = h3
val Typography.j: TextStyle get() = body2
