package app.chat

import com.garnoro.close.api.facade.ImageApiFacade

/** The chat's images, loaded and uploaded through the Close image API. */
class ImageService(val imageApiFacade: ImageApiFacade)
