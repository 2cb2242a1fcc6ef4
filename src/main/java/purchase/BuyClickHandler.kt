package purchase

import app.chat.binder.ShopProductMessageBinder
import app.preferences.AppPreferences
import model.ProductInfo

/**
 * Kind 3: a buy in a shop product message. The message, product and quantity are saved so the
 * purchase's result can be reported, then the chat's ViewModel starts the purchase.
 */
class BuyClickHandler(val kind: Int, val target: Any) : (ProductInfo, Int) -> Unit {
    override fun invoke(productInfo: ProductInfo, quantity: Int) {
        val binder = target as ShopProductMessageBinder
        val content = binder.chatMessageContent ?: return
        AppPreferences.get(binder.context).edit()
            .putString("com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID", content.message.uuid)
            .putString("com.garnoro.close.SHOP_BUY_LAST_SHOP_PRODUCT_UUID", productInfo.uuid)
            .putInt("com.garnoro.close.SHOP_BUY_LAST_QUANTITY", quantity)
            .apply()
        binder.viewModel.buyProduct(content, productInfo, quantity)
    }
}
