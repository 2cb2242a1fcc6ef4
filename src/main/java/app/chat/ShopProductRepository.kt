package app.chat

/** The products of chat shops, through the chat SDK's shop product service. */
class ShopProductRepository(val shopProductService: ShopProductService) {
    /** The products fetched, by uuid. */
    val products: MutableMap<String, response.ShopProductComplete> = java.util.concurrent.ConcurrentHashMap()
}
