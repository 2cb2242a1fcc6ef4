package app.adapter

/** A row that drops its loaded image when it goes back to the pool. */
interface Recyclable {
    fun clearImage()
}
