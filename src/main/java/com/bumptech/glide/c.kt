package com.bumptech.glide

import androidx.compose.ui.unit.IntSize
import com.patrykandpatrick.vico.core.common.shape.CorneredShape

/** Vico shapes and IntSize under their R8 holder's name. */
object c {
    /** Rounded corners in percent of the shorter side: top left, top right, bottom right, bottom left. */
    @JvmStatic
    fun r(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): CorneredShape =
        CorneredShape.rounded(topLeft, topRight, bottomRight, bottomLeft)

    /** IntSize(width, height). */
    @JvmStatic
    fun a(width: Int, height: Int): IntSize = IntSize(width, height)
}
