package app.event

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Encodes the captured card as PNG (off the main thread) and hands the bytes to [onShareReady] on the main thread. */
class ShareBitmapJob(
    private val viewModel: EventViewModel,
    private val image: Bitmap,
    private val onShareReady: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val png = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        withContext(Dispatchers.Main) { onShareReady(png) }
    }
}
