package paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.core.common.Fill

object Fills {
    /** A Vico fill of the packed colour [color]. */
    @JvmStatic
    fun of(color: Long): Fill = Fill(Color(color.toULong()).toArgb())
}
