/*
 * Lays out a tile as a padded column: a 20dp icon from a drawable resource, the label in caption
 * style and then the value in the larger subtitle1 style.
 */
package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A detail tile: the icon, the label and below it the value. */
@Composable
fun DetailTile(modifier: Modifier, icon: Int, label: String, value: String) {
    // The 8dp padding follows the caller's modifier, so it sits inside whatever size or background
    // the caller gives.
    Column(modifier.padding(8.dp)) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(label, style = MaterialTheme.typography.caption)
        Text(value, style = MaterialTheme.typography.subtitle1)
    }
}
