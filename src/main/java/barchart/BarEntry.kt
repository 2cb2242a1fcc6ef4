/*
 * Holds an x lookup over ExtraStore, a line component to draw, and mutable bounds.
 */
package barchart

import android.graphics.RectF
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

class BarEntry(
    val x: (ExtraStore) -> Double,
    val line: LineComponent
) {
    val bounds: RectF = RectF()
}
