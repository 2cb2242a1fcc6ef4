/*
 * Routes image-load callbacks into the chat screen by kind: 0 passes the failure on, 1 stores a
 * result and updates images, and any other value stores it, refreshes and notifies.
 */
package app.chat2

import image.ImageKey
import loading.LoadFailure
import model.ImageResult

// kind selects which of the three image callbacks this instance acts as
class ImageResultCallback(
    val screen: app.chat2.ChatScreen,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(model: Any?, value: Any?): Unit = when (kind) {
        0 -> screen.onLoadFailure(value as LoadFailure)
        1 -> {
            // A null result skips the store, but the screen is still updated.
            val result = value as ImageResult?
            if (result != null) screen.imageResults[model as ImageKey] = result
            screen.updateImages()
        }
        else -> {
            val result = value as ImageResult?
            if (result != null) screen.imageResults[model as ImageKey] = result
            screen.refresh()
            screen.notifyImagesChanged()
        }
    }
}
