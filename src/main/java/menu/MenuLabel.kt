package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dropdown.IconLabel

/** A dropdown menu's current choice in its row: the choice's icon and text, in white. */
@Composable
fun RowScope.MenuLabel(label: IconLabel) {
    Icon(painterResource(label.iconRes), contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
    Text(label.text, color = Color.White, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(start = 8.dp))
}
