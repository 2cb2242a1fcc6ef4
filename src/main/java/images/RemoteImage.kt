package images

import C0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** An image loaded by Coil from [request]; [placeholder] shows while it loads and when it fails. */
object RemoteImage {
    @JvmStatic
    fun show(request: ImageRequest, modifier: Modifier, placeholder: Painter, contentScale: ContentScale, composer: Composer, changed: Int) =
        composer.call {
            AsyncImage(
                model = request, contentDescription = null, modifier = modifier,
                placeholder = placeholder, error = placeholder, fallback = placeholder, contentScale = contentScale,
            )
        }
}
