package response

/** A shop product with everything shown of it, as the server sends it. */
class ShopProductComplete(val uuid: String, val name: String, val price: String?)
