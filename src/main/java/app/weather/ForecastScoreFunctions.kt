/*
 * Gives a Vico cartesian layer its axis bounds: the x bounds return an argument unchanged, the y
 * floor stays at or below zero, and the y ceiling is padded above the third argument.
 */
package app.weather

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.data.ExtraStore

class ForecastScoreFunctions : CartesianLayerRangeProvider {

    override fun getMinX(score: Double, maxX: Double, extraStore: ExtraStore): Double {
        return score
    }

    override fun getMinY(accumulated: Double, value: Double, extraStore: ExtraStore): Double {
        return accumulated.coerceAtMost(0.0)
    }

    override fun getMaxY(
        currentDelta: Double,
        entryScore: Double,
        extraStore: ExtraStore,
    ): Double {
        // Zero is treated as 1.0, giving ceil(1.6) = 2; an argument of 5.0 gives ceil(8.0) = 8.
        return Math.ceil(1.6 * if (entryScore != 0.0) entryScore else 1.0)
    }

    override fun getMaxX(minX: Double, delta: Double, extraStore: ExtraStore): Double {
        return delta
    }
}
