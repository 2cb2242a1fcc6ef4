package callbacks

/** Image models of the image composables, under their case number. */
class ImageModelProvider(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The share card's background: the image at the URL.
        16 -> value as String
        else -> value
    }
}
