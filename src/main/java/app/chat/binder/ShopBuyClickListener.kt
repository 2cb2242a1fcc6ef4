/*
 * Records a failed buy through the owner's chat tracker when the dialog button is clicked, using
 * the stored chat message, product and quantity.
 */
package app.chat.binder

import android.content.DialogInterface
import model.ChatMessage
import model.ProductInfo

class ShopBuyClickListener(
    val owner: ShopProductMessageBinder,
    val chatMessage: ChatMessage,
    val shopProduct: ProductInfo,
    val quantity: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int): Unit {
        owner.chatTracker.trackBuyFailure(chatMessage, shopProduct, quantity)
    }
}
