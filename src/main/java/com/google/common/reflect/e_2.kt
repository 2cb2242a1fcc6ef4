package com.google.common.reflect

import C0.call
import androidx.compose.ui.unit.dp

/** Collection helpers. */
object e_2 {
    /** An immutable list holding only [element]. */
    @JvmStatic
    fun <T> u(element: T): List<T> = listOf(element)

    /** rememberLineComponent: a line of [color] (ARGB), [thickness] dp thick. */
    @JvmStatic
    fun x(color: Int, thickness: Number, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        composer.call { com.patrykandpatrick.vico.compose.common.component.rememberLineComponent(com.patrykandpatrick.vico.core.common.Fill(color), thickness.toFloat().dp) }
}
