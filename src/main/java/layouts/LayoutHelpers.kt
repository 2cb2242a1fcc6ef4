package layouts

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A Spacer, and the padding that keeps a full screen clear of the system bars. */
object LayoutHelpers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = p0.q_2.b(composer, modifier)

    @JvmStatic
    fun applyInsets(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
