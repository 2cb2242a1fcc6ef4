package com.bumptech.glide

import androidx.compose.ui.unit.IntSize

/** IntSize under the R8 name it was merged into: [a] is IntSize(width, height). */
object c {
    @JvmStatic
    fun a(width: Int, height: Int): IntSize = IntSize(width, height)
}
