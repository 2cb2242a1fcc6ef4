/*
 * Holds two helpers. n looks up a child view by id under a root view and returns null when none
 * matches. w builds a Vico cartesian chart inside composer.call. It hands the layers, the four
 * optional axes, the decorations and a persistent-markers callback to rememberCartesianChart.
 */
package X

import android.view.View
import androidx.viewbinding.ViewBindings
import C0.call

/** Outlined view-binding helper. */
object e_2 {
    /** The child of [root] with [id], or null: ViewBindings.findChildViewById. */
    @JvmStatic
    fun <T : View> n(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    /** rememberCartesianChart of [layers] with its axes, [decorations] and persistent markers (scope, extras). */
    @JvmStatic
    fun w(
        layers: Array<com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer<*>>,
        startAxis: com.patrykandpatrick.vico.core.cartesian.axis.Axis<com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position.Vertical.Start>?,
        bottomAxis: com.patrykandpatrick.vico.core.cartesian.axis.Axis<com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position.Horizontal.Bottom>?,
        endAxis: com.patrykandpatrick.vico.core.cartesian.axis.Axis<com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position.Vertical.End>?,
        topAxis: com.patrykandpatrick.vico.core.cartesian.axis.Axis<com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position.Horizontal.Top>?,
        decorations: List<com.patrykandpatrick.vico.core.cartesian.decoration.Decoration>,
        persistentMarkers: (Any?, Any?) -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): com.patrykandpatrick.vico.core.cartesian.CartesianChart = composer.call {
        // The layers array is spread into Vico's vararg, and the axes go by name because Vico
        // orders them differently from this method. Vico runs the markers lambda with the chart's
        // marker scope as receiver and the extras as argument. The lambda forwards both to
        // persistentMarkers as two plain arguments, scope first. A null axis is passed on
        // unchanged.
        com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart(
            *layers, startAxis = startAxis, topAxis = topAxis, endAxis = endAxis, bottomAxis = bottomAxis,
            decorations = decorations, persistentMarkers = { extras -> persistentMarkers(this, extras) },
        )
    }
}

