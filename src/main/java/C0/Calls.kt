package C0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs composable [content] in the decompiled code's composer, the way compiled callers do. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
