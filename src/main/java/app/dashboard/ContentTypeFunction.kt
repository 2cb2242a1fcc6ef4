package app.dashboard

/** Content type of a lazy list item; the lists here use a single item type, so it is null. */
class ContentTypeFunction(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
