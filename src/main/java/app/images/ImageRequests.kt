package app.images

import android.widget.ImageView
import coil.dispose

/** The image request that is loading into one view. */
class ImageRequests private constructor(private val view: ImageView) {
    /** Cancels the view's running request. */
    fun dispose() = view.dispose()

    companion object {
        fun of(view: ImageView) = ImageRequests(view)
    }
}
