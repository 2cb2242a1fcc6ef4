/*
 * Draws a single row with a tinted icon on the left and a title stacked over a subtitle on the
 * right, all inside 18 dp of padding on every side.
 */
package app.weather

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun TitledText(icon: Int, title: String, subtitle: String) {
    Row(
        modifier = Modifier.padding(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon and rely on the two
        // texts.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = AppColors.primary
        )
        // A Spacer padded by 8 dp on each side has no content, so it occupies 16 dp of width
        // between the icon and the texts.
        Spacer(modifier = Modifier.padding(8.dp))
        Column {
            Text(
                text = title,
                style = MaterialTheme.typography.h6
            )
            // The subtitle keeps the body2 size but is forced to medium weight through copy.
            Text(
                text = subtitle,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
