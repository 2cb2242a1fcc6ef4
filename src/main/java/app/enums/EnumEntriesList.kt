/*
 * Exposes an array of enum constants as a read-only list whose lookups use each constant's ordinal
 * as its index instead of scanning. When serialized, the list is swapped for an
 * EnumEntriesSerialized that keeps only the array's element class.
 */
package app.enums

import collections.ArrayUtils
import kotlin.collections.AbstractList as BaseList
import java.io.Serializable
import util.AppUtils

class EnumEntriesList<E : Enum<E>>(@JvmField val entries: Array<E>) : BaseList<E>(), EnumEntriesView<E>, Serializable {
  override val size: Int
    get() {
        return this.entries.size
}

  override operator fun get(index: Int): E {
    val entries: Array<E> = this.entries
    val length: Int = entries.size
    if (index < 0 || index >= length) {
      throw IndexOutOfBoundsException(AppUtils.formatIndexMessage("index: ", index, length, ", size: "))
    }
    return entries[index]
  }

  override fun indexOf(element: E): Int {
    val ordinal: Int = element.ordinal
    // Reads the slot at the element's ordinal and compares it by identity, so no scan is needed.
    return if ((ArrayUtils.getOrNull(ordinal, this.entries) === element)) ordinal else -1
  }

  override operator fun contains(element: E): Boolean {
    val ordinal: Int = element.ordinal
    return ArrayUtils.getOrNull(ordinal, this.entries) === element
  }

  override fun lastIndexOf(element: E): Int {
    // Constants are distinct, so the first and last index match.
    return indexOf(element)
  }

  private fun writeReplace(): Any {
    return EnumEntriesSerialized(this.entries)
  }
}
