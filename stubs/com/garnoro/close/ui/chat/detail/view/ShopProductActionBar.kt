// Stand-in for the Close chat SDK's shop product action bar (the SDK is not served): a product's price, quantity and buy button.
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jb.ProductInfo
import nu.veldezo.event_core.databinding.ShopProductBinding

class ShopProductActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = ShopProductBinding.inflate(LayoutInflater.from(context), this)
    private var onBuy: ((ProductInfo, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /** The listener of a buy of a quantity of a product; the buy button itself is wired by the message binder. */
    fun setOnBuyClickListener(listener: ((ProductInfo, Int) -> Unit)?) {
        onBuy = listener
    }

    fun buy(productInfo: ProductInfo, quantity: Int) {
        onBuy?.invoke(productInfo, quantity)
    }
}
