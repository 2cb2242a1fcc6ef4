package app.chat

import com.garnoro.close.api.facade.ShopProductApiFacade

/** The products offered in chat shops, fetched through the Close API. */
class ShopProductService(val shopProductApiFacade: ShopProductApiFacade) {
    fun getShopProduct(uuid: String, onSuccess: (Any?) -> Any?, onFailure: FailureCallback) =
        shopProductApiFacade.getShopProduct(uuid, onSuccess, onFailure)
}
