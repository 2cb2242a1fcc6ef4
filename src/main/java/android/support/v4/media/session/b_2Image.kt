package android.support.v4.media.session

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** Image(painter, colorFilter) under its R8 name, for callers that pass the composer themselves. */
fun b_2.c(painter: Painter, colorFilter: ColorFilter, composer: Composer) {
    val image: @Composable () -> Unit = { Image(painter, contentDescription = null, colorFilter = colorFilter) }
    @Suppress("UNCHECKED_CAST")
    (image as (Composer, Int) -> Unit)(composer, 0)
}
