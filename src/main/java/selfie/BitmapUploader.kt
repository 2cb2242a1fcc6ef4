/*
 * Saves a cropped bitmap as a JPEG temp file at quality 98, records its Uri in savedUri and passes
 * it to onUriReady; exceptions are only logged.
 */
package selfie

import android.graphics.Bitmap
import android.net.Uri
import app.files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogTrees
import java.io.FileOutputStream

internal suspend fun BitmapUploader(
  viewModel: SelfieViewModel,
  creationCroppedBitmap: Bitmap,
  onUriReady: (Uri) -> Unit
) {
  viewModel.awaitReady()

  try {
    val file = FileUtils.createTempImageFile()

    val stream = FileOutputStream(file)
    stream.use { creationCroppedBitmap.compress(Bitmap.CompressFormat.JPEG, 98, it) }

    val uri = FileUtils.getUri(file)
    viewModel.savedUri = uri
    // useSelfie launches this on Dispatchers.IO, so the callback is switched to the main thread.
    withContext(Dispatchers.Main) { onUriReady.invoke(uri) }

  } catch (e: Exception) {
    LogTrees.instance.error(e)
  }

  viewModel.awaitCompletion()
}
