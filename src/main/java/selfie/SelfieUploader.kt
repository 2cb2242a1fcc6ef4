/*
 * Reads the bytes at uri on Dispatchers.IO and uploads them with isReady; null bytes skip the
 * upload, and returned data leads to errorSource.l(true).
 */
package selfie

import android.net.Uri
import app.media.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SelfieUploader(
  model: SelfieViewModel,
  uri: Uri?
) {
  model.awaitReady()
  withContext(Dispatchers.IO) { readBytes(uri) }?.let { byteArray ->
    val allowedToUse = model.isReady

    model.selfieRepository.UploadSelfie(byteArray, allowedToUse).data?.let {
      model.errorSource.l(true)
    }
  }
  model.awaitCompletion()
}
