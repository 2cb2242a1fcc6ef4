package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import jb.ProductInfo
import javax.inject.Inject

class PurchasedItemCollectionApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** The products bought, by the uuid of the message that lists them, as the Close backend keeps them. */
    val collections = HashMap<String, List<ProductInfo>>()

    fun getPurchasedItemCollection(uuid: String, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        val collection = synchronized(collections) { collections[uuid] }
        if (collection != null) onSuccess(collection) else onFailure(NoSuchElementException("purchased item collection $uuid"))
    }
}
