package apputils

import androidx.compose.runtime.Composer

/** Stores a layout node's composite key hash and applies it to the node. */
object AppUtils {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
