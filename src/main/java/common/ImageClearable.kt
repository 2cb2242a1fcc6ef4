package common

/** A view holder that drops its loaded images when recycled. */
interface ImageClearable {
    fun clearImages()
}
