package composable

import androidx.compose.runtime.Composer

object ComposableLambdas {
    /** The composable lambda of [block] remembered under [key] in this composition. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = K0.c.c(key, block, composer)
}
