package app.compose

/** A lazy list's key for an index: [keyOf] applied to the item at that index of [items]. */
class IndexedKeyFunction(val keyOf: (Any?) -> Any, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
