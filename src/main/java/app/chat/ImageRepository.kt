package app.chat

/** The chat's images, through the chat SDK's image service. */
class ImageRepository(val imageService: ImageService) {
    /** The images fetched, by key. */
    val images: MutableMap<keys.FileKey, android.graphics.Bitmap> = java.util.concurrent.ConcurrentHashMap()
}
