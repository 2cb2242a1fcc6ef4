package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import jb.ProductInfo
import javax.inject.Inject

class ShopProductApiFacade {
    @Inject
    lateinit var closerApiClient: CloserApiClient

    /** Shop products by the uuid of the message that offers them, as the Close backend keeps them. */
    val shopProducts = HashMap<String, ProductInfo>()

    fun getShopProduct(uuid: String, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        val product = synchronized(shopProducts) { shopProducts[uuid] }
        if (product != null) onSuccess(product) else onFailure(NoSuchElementException("shop product $uuid"))
    }
}
