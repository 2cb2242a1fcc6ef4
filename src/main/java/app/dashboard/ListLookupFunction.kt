/*
 * Maps one argument to a result by kind. Kind 2 finds or creates an AreaSelection for an Area.
 * Every other kind reads items at the given index and returns null, so an index outside the list
 * throws IndexOutOfBoundsException.
 */
package app.dashboard

import app.area.Area
import app.area.AreaSelection
import kotlin.jvm.internal.Lambda

class ListLookupFunction(
    val items: List<*>,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                items[(p1 as Number).toInt()]
                null
            }
            1 -> {
                items[(p1 as Number).toInt()]
                null
            }
            2 -> {
                val area = p1 as Area
                // The first selection whose area equals p1 wins. An empty list or no match gives a
                // new AreaSelection(area). Every element visited is cast to AreaSelection, so any
                // other element type throws.
                items.firstOrNull { (it as AreaSelection).area == area } as? AreaSelection
                    ?: AreaSelection(area)
            }
            3 -> {
                items[(p1 as Number).toInt()]
                null
            }
            4 -> {
                items[(p1 as Number).toInt()]
                null
            }
            5 -> {
                items[(p1 as Number).toInt()]
                null
            }
            else -> {
                items[(p1 as Number).toInt()]
                null
            }
        }
    }
}
