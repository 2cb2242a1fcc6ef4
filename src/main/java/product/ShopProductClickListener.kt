package product

import android.view.View
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.google.android.gms.internal.measurement.ProductQuantityStorage
import model.ProductInfo

/** Kind 1: the buy button buys the product in the quantity stored for it. */
class ShopProductClickListener(
    val actionBar: ShopProductActionBar,
    val productInfo: ProductInfo,
    val quantityStorage: ProductQuantityStorage,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        actionBar.buy(productInfo, quantityStorage.quantityOf(productInfo))
    }
}
