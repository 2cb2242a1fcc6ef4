package com.google.android.gms.internal.measurement

import java.lang.ref.WeakReference

/** The quantity chosen for each shop product of the chat (1 until one is set), with the views and binders that show it. */
class ProductQuantityStorage {
    @JvmField
    val listeners = mutableListOf<WeakReference<out Any>>()
    private val quantities = HashMap<Any, Int>()

    fun quantityOf(product: Any): Int = synchronized(quantities) { quantities[product] ?: 1 }

    fun quantityFor(product: Any): Int = quantityOf(product)

    fun set(product: Any, quantity: Int) {
        synchronized(quantities) { quantities[product] = quantity }
        listeners.removeAll { it.get() == null }
    }
}
