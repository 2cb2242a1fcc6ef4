package response

/** The answer to a purchased-items request: the collections asked for. */
class PurchasedItemResult(private val collections: List<PurchasedItemCollectionFull>) {
    fun collections(): List<PurchasedItemCollectionFull> = collections
}
