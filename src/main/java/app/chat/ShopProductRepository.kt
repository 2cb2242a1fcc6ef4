package app.chat

/** The products of chat shops, through the chat SDK's shop product service. */
class ShopProductRepository(val shopProductService: ShopProductService)
