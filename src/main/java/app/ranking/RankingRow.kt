/*
 * Renders a RankingEntry as one horizontal row. The name takes all the width that the position and
 * time leave. Highlighting changes only the background tint and the font weight of all three
 * texts.
 */
package app.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** One line of a ranking: position, name and time. */
data class RankingEntry(val position: Int, val name: String, val time: String)

val sampleParticipant = RankingEntry(1, "Sam Jansen", "0:42:17")

/** A ranking line with a dot in [color]; a [highlighted] line is tinted and bold. */
@Composable
fun RankingRow(entry: RankingEntry, color: Int, highlighted: Boolean = false) {
    /**
     * A highlighted row gets the theme's primary colour at 12% alpha; any other row draws no
     * background.
     */
    val background = if (highlighted) MaterialTheme.colors.primary.copy(alpha = 0.12f) else Color.Transparent
    val weight = if (highlighted) FontWeight.Bold else FontWeight.Normal
    Row(
        modifier = Modifier.fillMaxWidth().background(background).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = entry.position.toString(), style = AppTheme.typography.label, fontWeight = weight)
        Spacer(Modifier.width(12.dp))
        // The ARGB Int [color] becomes a Compose Color, drawn as a 10 dp circle.
        Box(Modifier.size(10.dp).background(Color(color), CircleShape))
        Spacer(Modifier.width(12.dp))
        // weight(1f) makes the name fill the width left by the position, spacers, dot and time,
        // which pushes the time to the right edge.
        Text(text = entry.name, modifier = Modifier.weight(1f), style = AppTheme.typography.label, fontWeight = weight)
        Text(text = entry.time, style = AppTheme.typography.label, fontWeight = weight)
    }
}
