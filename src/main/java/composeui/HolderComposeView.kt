package composeui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A ComposeView whose content is a merged holder's Compose content: [setContent]'s block gives the
 * holder (a function of the composer and its change flags), as the decompiled screens hand it over.
 */
class HolderComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractComposeView(context, attrs) {
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    fun setContent(holder: () -> (Composer, Int) -> Any?) {
        shouldCreateCompositionOnAttachedToWindow = true
        content.value = K0.b_2(0, holder(), true)
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }
}
