package app.weather

import H4.j_2
import Y9.t_2
import ea.g_2

class ForecastScoreFunctions : t_2 {

    override fun a(score: Double, extraStore: g_2): Double {
        return score
    }

    override fun b(accumulated: Double, value: Double, extraStore: g_2): Double {
        return j_2.f(accumulated, 0.0)
    }

    override fun c(
        currentDelta: Double,
        entryScore: Double,
        extraStore: g_2,
    ): Double {
        // Scales by 1.6 and rounds up, and a zero score counts as 1; 2.5 gives 4.0, and 0 gives
        // 2.0.
        return Math.ceil(1.6 * if (entryScore != 0.0) entryScore else 1.0)
    }

    override fun d(delta: Double, extraStore: g_2): Double {
        return delta
    }
}
