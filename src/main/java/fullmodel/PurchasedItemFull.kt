package fullmodel

import filetype.FileType
import response.PurchasedItemCollectionFull

/** A purchased item with the files loaded for it. */
class PurchasedItemFull(val entry: PurchasedItemCollectionFull.Entry) {
    val files: MutableMap<FileType, Any?> = HashMap()
}
