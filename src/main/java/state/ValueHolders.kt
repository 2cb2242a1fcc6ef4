/*
 * Static wrapper around Compose's mutableStateOf that returns an observable MutableState starting
 * at the given value.
 */
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ValueHolders {
    /** A state holding [value]. */
    @JvmStatic
    fun <T> holderOf(value: T): MutableState<T> = mutableStateOf(value)
}
