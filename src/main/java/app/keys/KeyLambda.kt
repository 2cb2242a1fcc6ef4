package app.keys

/** A lazy list key for an item: its hash, so equal items keep their place across updates. */
class KeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.hashCode()
}
