// Stands in for landscapist-glide's GlideImage (R8 name p5.l_2): loads the image with Glide and draws it through the component's plugins.
package p5

import C0.call
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object l_2 {
    /** Loads [imageModel]'s image; nothing is drawn until it is in, or when it fails to load. */
    @JvmStatic
    fun a(
        imageModel: () -> Any?,
        modifier: Modifier,
        requestBuilder: Any?,
        component: wa.a_2,
        imageOptions: ua.o_2,
        failure: Any?,
        composer: Composer,
        changed: Int,
    ) = composer.call { GlideImage(imageModel, modifier, component, imageOptions) }
}

@Composable
private fun GlideImage(imageModel: () -> Any?, modifier: Modifier, component: wa.a_2, options: ua.o_2) {
    val context = LocalContext.current
    val model = imageModel()
    var image by remember(model) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(model) {
        image = withContext(Dispatchers.IO) {
            runCatching {
                val request = Glide.with(context).asBitmap().load(model)
                val size = options.requestSize
                (if (size.width > 0 && size.height > 0) request.submit(size.width, size.height) else request.submit()).get()
            }.getOrNull()?.let { bitmap: Bitmap -> bitmap.asImageBitmap() }
        }
    }
    val loaded = image ?: return
    val painter = remember(loaded, component) {
        // Only blur plugins are applied here, whereas landscapist's GlideImage runs all of the
        // component's plugins. This stub also ignores the request builder and the failure content,
        // which the library shows when loading fails.
        component.a.filterIsInstance<BlurTransformationPlugin>()
            .fold(BitmapPainter(loaded) as Painter) { painter, plugin -> plugin.compose(loaded, painter) }
    }
    Image(painter, options.contentDescription, modifier, options.alignment, options.contentScale, options.alpha, options.colorFilter)
}
