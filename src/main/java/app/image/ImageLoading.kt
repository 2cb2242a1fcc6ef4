package app.image

import android.widget.ImageView
import app.images.ImageRequests

/** The image requests of a view (Coil). */
object ImageLoading {
    fun requestManager(view: ImageView) = ImageRequests.of(view)
}
