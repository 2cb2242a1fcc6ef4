package composables

import androidx.compose.runtime.Composer

object ComposableLambdas {
    /** The composable lambda of [block] remembered under [key] in this composition. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): K0.b_2 = K0.c.c(key, block, composer)
}
