package repository

import android.graphics.BitmapFactory
import app.chat.ImageRepository
import com.garnoro.close.model.transfer.ImageData
import keys.FileKey
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Decodes a fetched image, keeps it in its repository under [key] and hands it to [onResult]. */
class ImageBlock(
    private val repository: ImageRepository,
    private val key: FileKey,
    private val data: ImageData,
    private val onResult: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = data.imageData!!
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap != null) repository.images[key] = bitmap
        onResult(bitmap)
    }
}
