package app.weather

import android.content.Context
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import ba.c
import ba.i_2
import model.ChartPoint
import palette.EventPalette

internal class WeatherMarkerFormatter(
    private val context: Context,
    private val entries: List<ChartPoint>
) : c {
    // Renders the icon of the point under the marker instead of a text label.
    override fun b(
        context: W9.g_2,
        targets: List<*>
    ): CharSequence {
        // Only the first target and its first point are used; an empty list throws.
        val target = targets[0] as i_2
        val point = target.c[0]
        // first throws when no entry has the marked x; the !! below throw if that entry has no
        // icon or the drawable is null.
        val firstOrNull = entries.first { it.x == point.a.a }
        val s = SpannableString("abc")
        val drawable = this.context.getDrawable(firstOrNull.iconRes!!)!!
        drawable.setTint(EventPalette.colorInt())
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The span covers all three placeholder characters, so only the icon shows; 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        s.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 3, 17)
        return s
    }
}
