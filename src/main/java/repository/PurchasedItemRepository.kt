package repository

import app.chat.PurchasedItemCollectionService

/** What the user bought in chat shops, through the chat SDK's purchased-item service. */
class PurchasedItemRepository(val purchasedItemCollectionService: PurchasedItemCollectionService)
