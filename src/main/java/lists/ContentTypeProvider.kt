package lists

/**
 * The content type of a lazy list's item by index (R8-merged lambda; [kind] tells the list it
 * serves). Items of these lists have no content type of their own: null, after reading the item,
 * as LazyListScope.items(List) does.
 */
class ContentTypeProvider(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
