/*
 * Keeps only the enum class taken from the array's runtime element type. On deserialization,
 * readResolve rebuilds the entries from that class's constants through EnumEntriesFactory.
 */
package app.enums

import enumutil.EnumEntriesFactory
import java.io.Serializable

class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {
  @JvmField val componentType: Class<*>

  init {
    val javaClass: Class<*> = entries.javaClass
    val componentType: Class<*>? = javaClass.componentType
    this.componentType = componentType!!
  }

  private fun readResolve(): Any {
    return EnumEntriesFactory.create(this.componentType.enumConstants as Array<Enum<*>>)
  }

  companion object {
    private val serialVersionUID: Long = 0L
  }
}
