package callbacks

import comparators.ItemComparator
import filetype.FileType
import keys.FileKey
import loader.PurchasedItemLoader

/**
 * Callbacks of a [PurchasedItemLoader]; [kind] 0: files came back (a map of key to file), they are
 * put on their items; 1: the load failed, the items go on without them. Either way the items are
 * then handed over, sorted.
 */
class LoaderCallback(private val loader: PurchasedItemLoader, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (kind == 0) {
            (result as Map<*, *>).forEach { (key, file) -> loader.cachedFiles[key as FileKey] = file }
            for ((uuid, item) in loader.itemsByUuid) {
                for (type in loader.fileTypes) {
                    loader.cachedFiles[FileKey(type.name, uuid)]?.let { item.files[type] = it }
                }
            }
        }
        loader.onItemsLoaded?.invoke(loader.itemsByUuid.values.sortedWith(ItemComparator(3)).toMutableList())
        return Unit
    }
}
