package loader

import filetype.FileType
import fullmodel.PurchasedItemFull
import keys.FileKey
import repository.PurchasedItemRepository
import java.util.TreeMap

/**
 * Puts purchased items together with their files: [requestedKeys] were asked for once,
 * [cachedFiles] came back; [onItemsLoaded] gets the items, sorted, when their files are in.
 */
class PurchasedItemLoader {
    lateinit var repository: PurchasedItemRepository
    lateinit var fileTypes: List<FileType>
    lateinit var requestedKeys: ArrayList<FileKey>
    lateinit var cachedFiles: HashMap<FileKey, Any?>
    lateinit var itemsByUuid: TreeMap<String, PurchasedItemFull>
    lateinit var onFilesLoaded: (Any?) -> Any?
    var onItemsLoaded: ((Any?) -> Any?)? = null
}
