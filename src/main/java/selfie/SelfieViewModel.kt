/*
 * Keeps the selfie screen's state in source fields for the selfie, overlay, photo, crop, upload
 * and error, and launches InitialSelfieCoroutine once on creation. loadBitmap fetches an image
 * through Coil and squares it, while useSelfie delivers a file Uri, reusing savedUri once
 * BitmapUploader has set it.
 */
package selfie

import android.content.Context
import android.graphics.Bitmap
import app.ui2.centerOnSquareCanvas
import android.net.Uri
import android.support.v4.media.session.b_2
import androidx.camera.core.c
import androidx.lifecycle.V_2
import androidx.lifecycle.p0_2
import app.base.BaseViewModel
import app.repository.ParticipantRepository
import app.repository.SelfieRepository
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SelfieOverlay

class SelfieViewModel(
  val selfieRepository: SelfieRepository,
  val participantsRepository: ParticipantRepository,
  val eventViewModel: TemplateService
) : BaseViewModel() {

  override val loading = V_2(false)
  val loadingView = loading

  val selfieSource = V_2<Bitmap>()
  val selfie = selfieSource

  val overlaySource = V_2<SelfieOverlay>()
  var overlay = null as SelfieOverlay?
  val overlayView = c.f(overlaySource)

  var isReady = true

  val photoSource = V_2<Bitmap>()
  val photoFalse = c.f(photoSource)

  val cropSource = V_2<Bitmap>()
  val cropView = p0_2.u(cropSource, ChatFragment(this, 0))

  val uploadSource = V_2<Bitmap>()
  val uploadView = b_2.i(uploadSource, cropView)

  var savedUri = null as Uri?

  val errorSource = V_2<Boolean>()
  val error = c.f(errorSource)

  init {
    p0_2.m(this)
      .launch {
        InitialSelfieCoroutine(this@SelfieViewModel)
      }
  }

  /**
   * A null or empty url returns null before any request; a failed load or a drawable with no
   * bitmap form also yields null, and any bitmap is centered on a square canvas.
   */
  suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
    if (url.isNullOrEmpty()) return null

    val request = ImageRequest.Builder(context).let {
      it.data(url)
      it
    }.build()
    return Coil.imageLoader(context).execute(request).drawable
      ?.toBitmapOrNull()
      ?.centerOnSquareCanvas()
  }

  /**
   * A saved Uri is handed back at once with no new file; otherwise a non-null bitmap is written on
   * Dispatchers.IO, and with both null nothing happens.
   */
  fun useSelfie(bitmap: Bitmap?, onUriReady: (Uri) -> Unit) {
    savedUri?.let {
      onUriReady.invoke(it)
    } ?: bitmap?.let {
      p0_2.m(this).launch(Dispatchers.IO) {
        BitmapUploader(this@SelfieViewModel, bitmap, onUriReady)
      }
    }
  }
}
