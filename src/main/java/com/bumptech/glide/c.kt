package com.bumptech.glide

import com.patrykandpatrick.vico.core.common.shape.CorneredShape

/** Vico shapes under their R8 holder's name. */
object c {
    /** Rounded corners in percent of the shorter side: top left, top right, bottom right, bottom left. */
    @JvmStatic
    fun r(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): CorneredShape =
        CorneredShape.rounded(topLeft, topRight, bottomRight, bottomLeft)
}
