package recycling

/** A row that drops its loaded image when it goes back to the pool. */
interface ClearableImage {
    fun clearImage()
}

/** A row that releases what it loaded when it goes back to the pool. */
interface Recyclable {
    fun recycle()
}
