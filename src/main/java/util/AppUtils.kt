package util

import android.widget.ImageView
import androidx.navigation.NavController
import coil.ImageLoader
import coil.request.ImageRequest
import imagerequests.ImageRequestBuilder

object AppUtils {
    /** Loads the request's data into [view] with [imageLoader]. */
    fun loadInto(request: ImageRequest.Builder, view: ImageView, imageLoader: ImageLoader) {
        imageLoader.enqueue(request.target(view).build())
    }

    fun enqueueInto(request: ImageRequest.Builder, view: ImageView, imageLoader: ImageLoader) = loadInto(request, view, imageLoader)

    /** "index: 3, size: 2" from its parts. */
    fun formatIndexMessage(indexLabel: String, index: Int, size: Int, sizeLabel: String) = "$indexLabel$index$sizeLabel$size"

    /** Navigates to a destination or action id. */
    fun navigate(id: Int, navController: NavController) = navController.navigate(id)

    fun navigateTo(id: Int, navController: NavController) = navController.navigate(id)

    /** Sends the request, loading its data into [view] with [imageLoader]. */
    fun enqueueInto(request: ImageRequestBuilder, view: ImageView, imageLoader: ImageLoader) {
        imageLoader.enqueue(request.build(view))
    }

    /** The index of the first character of [text] whose code lies in [low]..[high], or -1. */
    @JvmStatic
    fun findIndex(low: Int, high: Int, text: String): Int = text.indexOfFirst { it.code in low..high }
}
