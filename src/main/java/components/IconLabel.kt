/*
 * Lays out a row with a 16 dp tinted icon, a 4 dp gap and the text, all centred vertically. The
 * row can grow wider than minWidth but never narrower.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A small icon in [color] before [text]; [minWidth] (dp) keeps labels of a row aligned, 0 for none. */
@Composable
fun IconLabel(iconRes: Int, color: Color, text: String, minWidth: Float = 0f) {
    // widthIn(min = 0.dp) sets no lower bound, so the row simply wraps its content.
    Row(Modifier.widthIn(min = minWidth.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes the icon decorative, so accessibility services read only
        // the text.
        Icon(painterResource(iconRes), contentDescription = null, tint = color, modifier = Modifier.size(16.dp))
        Spacer(Modifier.size(4.dp))
        Text(text)
    }
}
