package table

import C0.call
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One cell of a table row, in compiled form: [text] takes [weight] of the row's width, bold for a
 * title cell, in the packed [color] (the content colour when left at its default). [defaults] has
 * bit 2 set when [title] is left at its default (false) and bit 3 when [color] is.
 */
fun TableCell(text: String, weight: Float, title: Boolean, color: Long, composer: C0.m_2, changed: Int, defaults: Int) {
    val isTitle = defaults and 4 == 0 && title
    val textColor = if (defaults and 8 == 0 && color != 0L) Color(color.toULong()) else Color.Unspecified
    composer.call { Cell(text, weight, isTitle, textColor) }
}

@Composable
private fun Cell(text: String, weight: Float, title: Boolean, color: Color) {
    Text(
        text = text,
        modifier = with(p0.i0_2.a) { Modifier.weight(weight) }.padding(4.dp),
        color = color,
        fontSize = 12.sp,
        fontWeight = if (title) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
