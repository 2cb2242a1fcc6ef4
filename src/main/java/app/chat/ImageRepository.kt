package app.chat

/** The chat's images, through the chat SDK's image service. */
class ImageRepository(val imageService: ImageService)
