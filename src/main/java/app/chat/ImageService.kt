package app.chat

import com.garnoro.close.api.facade.ImageApiFacade
import image.ImageKey

/** The chat's images, loaded and uploaded through the Close image API. */
class ImageService(val imageApiFacade: ImageApiFacade) {
    fun loadImages(keys: List<ImageKey>, onSuccess: (Any?) -> Any?, onFailure: FailureCallback) =
        imageApiFacade.loadImages(keys, onSuccess, onFailure)
}
