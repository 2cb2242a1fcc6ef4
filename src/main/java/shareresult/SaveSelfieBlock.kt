package shareresult

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the composed selfie [bitmap] to the pictures collection, then hands its Uri (null when it
 * couldn't be stored) to [callback] on the main thread. Launched in [viewModel]'s scope.
 */
class SaveSelfieBlock(
    private val viewModel: ShareResultViewModel,
    private val bitmap: Bitmap,
    private val callback: ShareCallback,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = callback.fragment.context?.contentResolver ?: return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "selfie_" + System.currentTimeMillis() + ".png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        var uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } != true) {
            resolver.delete(uri, null, null)
            uri = null
        }
        withContext(Dispatchers.Main) { callback(uri) }
    }
}
