package com.garnoro.close.model.transfer

/** A shop product ordered from a chat message, with the quantity chosen. */
data class ShopProductForOrder(val chatId: Long, val chatMessageUuid: String, val productUuid: String, val quantity: Int)
