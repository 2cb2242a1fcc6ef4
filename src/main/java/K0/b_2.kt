package K0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Composable lambdas around content written as plain functions of the composer and its change
 * flags; [key] and [tracked] are what the compiler gives such a lambda, the group is the caller's.
 */
fun b_2(key: Int, block: (Composer, Int) -> Any?, tracked: Boolean): @Composable () -> Unit =
    { block(currentComposer, 0) }

fun b_2(key: Int, block: (LazyItemScope, Int, Composer, Int) -> Any?, tracked: Boolean): @Composable LazyItemScope.(Int) -> Unit =
    { index -> block(this, index, currentComposer, 0) }
