package drawing

/** A recorded drawing operation: the paint it draws with, its kind [id] and the context it draws into. */
open class PaintBase(
    @JvmField val paint: Any?,
    @JvmField val id: Int,
    @JvmField val drawContext: Any?,
)
