package app.chat

import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade

/** The items the user bought in chat shops, fetched through the Close API. */
class PurchasedItemCollectionService(val purchasedItemCollectionApiFacade: PurchasedItemCollectionApiFacade) {
    fun getPurchasedItemCollection(uuid: String, onSuccess: (Any?) -> Any?, onFailure: FailureCallback) =
        purchasedItemCollectionApiFacade.getPurchasedItemCollection(uuid, onSuccess, onFailure)
}
