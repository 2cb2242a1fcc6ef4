/*
 * Draws an 18dp circle filled with color, with the status's icon centred on it in white.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import status.TrackingStatus

/** The status's icon in white on a circle of [color]. */
@Composable
fun StatusIcon(color: Color, status: TrackingStatus) {
    Box(Modifier.size(18.dp).background(color, CircleShape), contentAlignment = Alignment.Center) {
        // The 3dp padding limits the icon to 12dp inside the 18dp box. With a null
        // contentDescription, screen readers treat the icon as decorative.
        Icon(painterResource(status.iconRes), contentDescription = null, tint = Color.White, modifier = Modifier.padding(3.dp))
    }
}
