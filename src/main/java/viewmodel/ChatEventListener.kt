package viewmodel

import model.ProductInfo

/** Hears about changes the user makes in a chat's messages. */
interface ChatEventListener {
    fun onProductValueChanged(productInfo: ProductInfo, quantity: Int)
}
