package font

import androidx.compose.ui.text.font.FontWeight

/** Shifts every font weight by the system's bold-text [adjustment] (0: unchanged). */
class WeightInterceptor(val adjustment: Int) {
    fun interceptFontWeight(weight: FontWeight): FontWeight =
        if (adjustment == 0) weight else FontWeight((weight.weight + adjustment).coerceIn(1, 1000))
}
