package repository

import app.chat.PurchasedItemCollectionService

/** What the user bought in chat shops, through the chat SDK's purchased-item service. */
class PurchasedItemRepository(val purchasedItemCollectionService: PurchasedItemCollectionService) {
    /** The collections fetched, by uuid. */
    val collections: MutableMap<String, response.PurchasedItemCollectionFull> = java.util.concurrent.ConcurrentHashMap()

    /** Loads the items' proof and artwork files; set where the chat SDK's file download is wired. */
    lateinit var fileLoader: loader.FileLoader
}
