package da

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of [size] sp. */
fun c(size: Float): TextUnit = size.sp
