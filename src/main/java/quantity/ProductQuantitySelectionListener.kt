/*
 * Handles a quantity picked in a product's spinner. The chosen quantity always goes into
 * selectedQuantity. Only when it differs from the stored quantity is it stored and passed to each
 * listener that is still a ChatEventListener.
 */
package quantity

import android.view.View
import android.widget.AdapterView
import com.garnoro.close.ui.chat.detail.view.QuantityView
import com.google.android.gms.internal.measurement.ProductQuantityStorage
import kotlin.jvm.internal.Ref
import model.ProductInfo
import viewmodel.ChatEventListener

/** Stores the quantity picked for a product and tells the storage's chat listeners about it. */
class ProductQuantitySelectionListener(
    val selectedQuantity: Ref.ObjectRef<Int>,
    val quantityView: QuantityView,
    val quantityStorage: ProductQuantityStorage,
    val productInfo: ProductInfo,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position beyond the view's quantities list is ignored.
        val quantity = quantityView.quantities.getOrNull(position) ?: return
        selectedQuantity.element = quantity
        // Picking the quantity that is already stored sends no change, though selectedQuantity is
        // still updated.
        if (quantityStorage.quantityOf(productInfo) == quantity) return
        quantityStorage.set(productInfo, quantity)
        quantityStorage.listeners.mapNotNull { it.get() as? ChatEventListener }.forEach { it.onProductValueChanged(productInfo, quantity) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
