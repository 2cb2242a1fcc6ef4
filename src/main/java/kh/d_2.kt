/*
 * Turns a drawable resource into a Compose painter. K reads the context from the composition and
 * wraps a mutated drawable in DrawablePainter. DrawablePainter reports the drawable's own size and
 * draws it stretched to whatever area it is given.
 */
package kh

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** painterResource under its R8 name: the drawable [id] of the composition's context as a painter. */
object d_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun K(composer: Composer, id: Int): Painter {
        val context = composer.consume(LocalContext)
        // mutate keeps bound changes from reaching other drawables loaded from the same resource;
        // the !! throws when the id gives no drawable.
        return DrawablePainter(ContextCompat.getDrawable(context, id)!!.mutate())
    }

    /** Draws a drawable at the painter's size. */
    class DrawablePainter(private val drawable: Drawable) : Painter() {
        /**
         * A drawable without a positive width and height, such as a plain colour, reports
         * Size.Unspecified, so its size is left to the layout.
         */
        override val intrinsicSize: Size
            get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }

        override fun DrawScope.onDraw() {
            drawIntoCanvas {
                // The bounds are reset on each draw from the float size, truncated; for example,
                // 100.7 by 50.2 draws at 100 by 50.
                drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                drawable.draw(it.nativeCanvas)
            }
        }
    }
}
