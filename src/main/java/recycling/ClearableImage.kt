package recycling

/** A row that drops its loaded image when it goes back to the pool. */
interface ClearableImage {
    fun clearImage()
}
