package j3

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Coil's AsyncImage under its R8 name: [b] loads [model] with [placeholder] shown until it is in. */
object p_2 {
    @JvmStatic
    fun b(model: Any?, modifier: Modifier, placeholder: Painter?, contentScale: ContentScale, composer: Composer, changed: Int) =
        composer.call { AsyncImage(model = model, contentDescription = null, modifier = modifier, placeholder = placeholder, contentScale = contentScale) }
}
