package app.lists

/** A list row that lets go of what it shows (images, running jobs) when it is recycled. */
interface Unbindable {
    fun unbind()
}
