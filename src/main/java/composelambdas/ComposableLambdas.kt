package composelambdas

import K0.b_2
import androidx.compose.runtime.Composer

/** A composable lambda remembered in the composition under [key]. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): b_2 = K0.c.c(key, block, composer)
}
