package imagerequests

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/** A Coil image request being put together: what to load ([data]); the target comes when it is sent. */
class ImageRequestBuilder(val context: Context) {
    var data: Any? = null

    fun build(target: ImageView): ImageRequest = ImageRequest.Builder(context).data(data).target(target).build()

    /** The request for an image composable, which is its own target. */
    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).build()
}
