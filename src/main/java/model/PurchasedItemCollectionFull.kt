package model

import jb.ProductInfo

/** A collection of the user's purchases in a chat, with the products bought. */
class PurchasedItemCollectionFull(val uuid: String, val chatId: Long, val products: List<ProductInfo>)
