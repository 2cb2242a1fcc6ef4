package response

/** A collection of purchased items as the server sends it: one entry per item. */
class PurchasedItemCollectionFull(val uuid: String, val entries: List<Entry>) {

    class Entry(private val item: Item) {
        fun item(): Item = item
    }

    /** A purchased item: how many proof/artwork files and ticket artworks it has, and when it was bought. */
    class Item(val uuid: String, val fileCount: Int, val ticketArtworkCount: Int, val purchasedAt: Long)
}
