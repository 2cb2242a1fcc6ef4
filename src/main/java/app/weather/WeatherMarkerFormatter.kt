/*
 * Finds the ChartPoint in entries whose x equals the marked point's x and returns a
 * three-character placeholder covered end to end by an ImageSpan of that point's icon, tinted with
 * EventPalette.colorInt().
 */
package app.weather

import android.content.Context
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import model.ChartPoint
import palette.EventPalette

internal class WeatherMarkerFormatter(
    private val context: Context,
    private val entries: List<ChartPoint>
) : DefaultCartesianMarker.ValueFormatter {
    // Renders the icon of the point under the marker instead of a text label.
    override fun format(
        context: CartesianDrawingContext,
        targets: List<CartesianMarker.Target>
    ): CharSequence {
        // Only the first target and its first point count; an empty list or a target from another
        // layer type throws.
        val target = targets[0] as LineCartesianLayerMarkerTarget
        val point = target.points[0]
        // first throws NoSuchElementException when no entry has that x.
        val firstOrNull = entries.first { it.x == point.entry.x }
        val s = SpannableString("abc")
        val drawable = this.context.getDrawable(firstOrNull.iconRes!!)!!
        drawable.setTint(EventPalette.colorInt())
        // Bounds at the intrinsic size give the ImageSpan a non-empty drawable to measure and
        // draw.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        s.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 3, 17)
        return s
    }
}
