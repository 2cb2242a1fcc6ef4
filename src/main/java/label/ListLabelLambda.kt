package label

import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker

/**
 * The replay graph's marker label ([kind] 11): the entry of [labels] at the marked x value, or
 * nothing where the list has none.
 */
class ListLabelLambda(private val kind: Int, private val labels: List<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(context: Any?, targets: Any?): Any? {
        val x = ((targets as List<*>).firstOrNull() as CartesianMarker.Target?)?.x ?: return ""
        return labels?.getOrNull(x.toInt())?.toString() ?: ""
    }
}
