package D7

import android.util.TypedValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Static holder: [h] is the colour of a theme attribute of the composition's context, packed. */
object d_2 {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun h(composer: Composer, attr: Int): Long {
        val context = composer.consume(LocalContext)
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        val argb = if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        return Color(argb).value.toLong()
    }
}
