/*
 * Keeps each chat's open offline order in memory. Paying stores it and clearing drops it; both
 * answer at once.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.model.transfer.ShopProductForOrder
import javax.inject.Inject

class PaymentApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** The open (unpaid, offline) order of each chat, as the Close backend keeps it. */
    val openOrders = HashMap<Long, ShopProductForOrder>()

    fun clearOpenOrder(chatId: Long, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?) {
        synchronized(openOrders) { openOrders.remove(chatId) }
        onSuccess(chatId)
    }

    fun payOrderOffline(order: ShopProductForOrder, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?) {
        // A quantity of 0 or less is refused through onError, and nothing is stored.
        if (order.quantity <= 0) {
            onError(IllegalArgumentException("quantity ${order.quantity}"))
            return
        }
        // A later order for the same chat replaces the earlier one.
        synchronized(openOrders) { openOrders[order.chatId] = order }
        onSuccess(order)
    }
}
