/*
 * Maps an ItemWrapper to the number of items it holds, and INSTANCE is a shared one-argument
 * instance to reuse.
 */
package app.mapping

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import model.ItemWrapper

class ListSizeMapper(arity: Int) : Lambda<Int>(arity), (ItemWrapper) -> Int {
  override operator fun invoke(it: ItemWrapper): Int {
    return it.items.size
  }

  companion object {
    @JvmField val INSTANCE: ListSizeMapper = ListSizeMapper(1)
  }
}
