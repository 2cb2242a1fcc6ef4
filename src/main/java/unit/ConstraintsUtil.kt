/*
 * Unpacks a Constraints value class from its raw Long and reads one field, for callers that hold
 * only the packed bits.
 */
package unit

import androidx.compose.ui.unit.Constraints

/** Reads packed Constraints. */
object ConstraintsUtil {
    /**
     * Bounded means maxWidth is not Constraints.Infinity.
     */
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
