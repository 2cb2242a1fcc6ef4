/*
 * Keeps one composable lambda per call site in the composition's slots: the first pass creates and
 * stores a tracked one, and later passes reuse it.
 */
package K0

import androidx.compose.runtime.Composer

/** ComposableLambdaKt: the composable lambdas of a composition, remembered in its slots. */
object c {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): b_2 {
        composer.startReplaceGroup(key)
        val remembered = composer.rememberedValue()
        val lambda = if (remembered is b_2) {
            // The same instance comes back on each pass; update invalidates its scopes only when
            // the block differs.
            remembered.also { it.update(block) }
        } else {
            b_2.create(key, true, block).also { composer.updateRememberedValue(it) }
        }
        composer.endReplaceGroup()
        return lambda
    }

    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): b_2 = c(key, block, composer)
}
